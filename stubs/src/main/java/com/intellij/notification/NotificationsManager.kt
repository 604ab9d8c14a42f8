// Stand-in for the host IDE platform's notifications manager: the notifications shown and not expired yet.
package com.intellij.notification

import com.intellij.openapi.project.Project
import java.util.concurrent.CopyOnWriteArrayList

class NotificationsManager private constructor() {
  private val shown = CopyOnWriteArrayList<Notification>()

  internal fun add(notification: Notification) {
    shown.add(notification)
  }

  internal fun remove(notification: Notification) {
    shown.remove(notification)
  }

  /**
   * The project is ignored here, so every shown notification matches; the platform lists only that
   * project's.
   */
  fun <T : Notification> getNotificationsOfType(type: Class<T>, project: Project?): Array<T> {
    val matching = shown.filter { type.isInstance(it) && !it.isExpired }
    @Suppress("UNCHECKED_CAST")
    val array = java.lang.reflect.Array.newInstance(type, matching.size) as Array<T>
    matching.forEachIndexed { index, notification -> array[index] = type.cast(notification) }
    return array
  }

  companion object {
    private val instance = NotificationsManager()

    @JvmStatic
    fun getNotificationsManager(): NotificationsManager = instance
  }
}
