// Stand-in for the host IDE platform's notification balloon: its group, title, content and type.
package com.intellij.notification

open class Notification(val groupId: String, val title: String, val content: String, val type: NotificationType) {
  constructor(groupId: String, content: String, type: NotificationType) : this(groupId, "", content, type)
}
