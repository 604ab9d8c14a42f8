// Stand-in for the host IDE platform's extension that may take a notification over before it is shown locally.
package com.intellij.notification

import com.intellij.openapi.project.Project

interface NotificationRouter {
  /** Returns true when the notification was routed elsewhere and is not to be shown here. */
  fun routeNotification(notification: Notification, project: Project?): Boolean
}
