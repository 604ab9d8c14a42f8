/*
 * Collects notifications per client app session in a reactive list that observers can watch.
 */
package com.jetbrains.rdserver.ui.notification

import com.intellij.notification.Notification
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSession
import com.jetbrains.rd.util.reactive.ViewableList

/** The notifications routed to a guest's session, in arrival order; the session's client shows them. */
class GuestNotifications {
  /**
   * Project sessions resolve to their app session, so all projects of one client share this list.
   */
  val notifications: ViewableList<Notification> = ViewableList()
}

/** Hands [notification] to the client of [session] (of its application session, for a project's) instead of showing it on the host. */
fun notifyClient(notification: Notification, session: ClientSession) {
  ((session as? ClientProjectSession)?.appSession ?: session).getService(GuestNotifications::class.java).notifications.add(notification)
}
