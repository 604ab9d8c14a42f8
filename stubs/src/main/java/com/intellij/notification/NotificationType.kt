// Stand-in for the host IDE platform's notification kinds.
package com.intellij.notification

enum class NotificationType { IDEA_TIP, INFORMATION, WARNING, ERROR }
