/*
 * Decides where a notification goes, based on the current client session: a remote session gets it
 * through notifyClient and true is returned, while a local session gets false and the notification
 * is not handled here.
 */
package com.jetbrains.rdserver.ui.notification

import com.intellij.notification.Notification
import com.intellij.notification.NotificationRouter
import com.intellij.openapi.client.ClientSession
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.project.Project
import com.intellij.util.getApplication

class GuestNotificationRouter : NotificationRouter {
    override fun routeNotification(notification: Notification, project: Project?): Boolean {
        // Uses the project's current session when a project is given, otherwise the
        // application-level current session.
        val currentSession = (project?.let {
            ClientSessionsUtil.getCurrentSession(it)
        } ?: ClientSessionsUtil.getCurrentSession(getApplication()))
        // Returning false tells the caller this router did not take the notification.
        if (currentSession.isLocal) {
            return false
        }
        notifyClient(notification, currentSession)
        return true
    }
}
