// Stand-in for the host IDE platform's notifications manager: the client property that marks a notification's balloon.
package com.intellij.notification.impl

import com.intellij.openapi.util.Key

object NotificationsManagerImpl {
  @JvmField
  val NOTIFICATION_BALLOON_FLAG: Key<Any> = Key.create("NOTIFICATION_BALLOON_FLAG")
}
