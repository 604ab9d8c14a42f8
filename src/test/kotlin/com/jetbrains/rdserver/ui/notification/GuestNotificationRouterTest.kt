/*
 * Checks how notifications are routed between the host and its guests. A router is registered once
 * on the notificationRouter extension point, when the class is first used. With that router in
 * place, a notification from the local user reaches the host's NotificationsManager. A
 * notification fired while a guest's ClientId is current goes into that guest's GuestNotifications
 * service instead. shownOnHost looks the notification up by identity among the ones the host holds
 * for the project.
 */
package com.jetbrains.rdserver.ui.notification

import com.intellij.codeWithMe.ClientId
import com.intellij.notification.Notification
import com.intellij.notification.NotificationRouter
import com.intellij.notification.NotificationType
import com.intellij.notification.NotificationsManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.components.service
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class GuestNotificationRouterTest {
  private val project = Project("demo", "/tmp/demo")

  companion object {
    // Runs once when the class is initialized, before any instance exists, so the router is in
    // place before either test notifies.
    init {
      // The host puts the router registered in plugin.xml on its extension point.
      ExtensionPointName<NotificationRouter>("com.intellij.notificationRouter").registerExtension(GuestNotificationRouter())
    }
  }

  private fun shownOnHost(notification: Notification) =
    NotificationsManager.getNotificationsManager().getNotificationsOfType(Notification::class.java, project).any { it === notification }

  @Test
  fun `a notification of the local user is shown on the host`() {
    val notification = Notification("group", "content", NotificationType.INFORMATION)
    notification.notify(project)

    assertTrue(shownOnHost(notification))
    // With no guest in scope, the current session is the local one, and its GuestNotifications
    // list stays empty.
    assertTrue(ClientSessionsUtil.getCurrentSession(project).appSession.getService(GuestNotifications::class.java).notifications.isEmpty())
  }

  @Test
  fun `a notification made for a guest reaches that guest's client instead`() {
    val guest = ClientProjectSession(project, ClientAppSession(ClientId("guest")))
    project.service<ClientSessionsManager>().registerSession(Disposer.newDisposable(), guest)
    val notification = Notification("group", "content", NotificationType.INFORMATION)
    // The notification is sent while the guest is the current client, and that is what routes it
    // to the guest rather than the host.
    ClientId.withClientId(guest.clientId) { notification.notify(project) }

    assertFalse(shownOnHost(notification))
    // Compared as a list, so the guest must hold exactly this one notification.
    assertEquals(listOf(notification), guest.appSession.getService(GuestNotifications::class.java).notifications.toList())
  }
}
