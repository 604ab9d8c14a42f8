/*
 * A Notification subclass built from a title, content and type; the first argument to the
 * Notification constructor is the notification group id.
 */
package com.intellij.ide.remote.dialog;

import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;

/** A licensing notification that {@link ParseError} expires again once a newer one of its kind is shown. */
final class ExpirableNotification extends Notification {
  ExpirableNotification(String title, String content, long key, NotificationType type) {
    super("", title, content, type);
  }
}
