package com.jetbrains.rdserver.ui.notification

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.project.Project
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class GuestNotificationRouterTest {
  @Test
  fun `leaves a notification of the local user to the host`() {
    val project = Project("demo", "/tmp/demo")
    val notification = Notification("group", "content", NotificationType.INFORMATION)

    assertFalse(GuestNotificationRouter().routeNotification(notification, project))
    val session = ClientSessionsUtil.getCurrentSession(project)
    assertTrue(session.getService(GuestNotifications::class.java).notifications.isEmpty())
  }
}
