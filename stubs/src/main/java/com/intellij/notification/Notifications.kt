// Stand-in for the host IDE platform's notification bus: offers a notification to the registered routers first;
// when none takes it, shows it by printing it and keeping it with the notifications manager until it expires.
package com.intellij.notification

import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project

interface Notifications {
  object Bus {
    private val routers = ExtensionPointName<NotificationRouter>("com.intellij.notificationRouter")

    @JvmStatic
    @JvmOverloads
    fun notify(notification: Notification, project: Project? = null) {
      if (routers.extensionList.any { it.routeNotification(notification, project) }) return
      System.err.println("[${notification.type}] ${notification.title}: ${notification.content}")
      NotificationsManager.getNotificationsManager().add(notification)
    }
  }
}
