// Stand-in for the host IDE platform's notification bus: shows a notification by printing it and keeping it
// with the notifications manager until it expires.
package com.intellij.notification

interface Notifications {
  object Bus {
    @JvmStatic
    fun notify(notification: Notification) {
      System.err.println("[${notification.type}] ${notification.title}: ${notification.content}")
      NotificationsManager.getNotificationsManager().add(notification)
    }
  }
}
