// Stand-in for the host IDE platform's notification balloon: its group, title, content, type and actions,
// until it expires.
package com.intellij.notification

open class Notification(val groupId: String, val title: String, val content: String, val type: NotificationType) {
  constructor(groupId: String, content: String, type: NotificationType) : this(groupId, "", content, type)

  val actions: MutableList<NotificationAction> = ArrayList()

  var isExpired: Boolean = false
    private set

  fun addAction(action: NotificationAction): Notification {
    actions.add(action)
    return this
  }

  fun notify(project: com.intellij.openapi.project.Project?) = Notifications.Bus.notify(this, project)

  fun expire() {
    isExpired = true
    NotificationsManager.getNotificationsManager().remove(this)
  }
}
