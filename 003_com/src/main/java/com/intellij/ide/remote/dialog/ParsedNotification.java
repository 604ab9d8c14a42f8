/*
 * A NotificationTemplate under its own class, built from the kind, title, source title, content
 * and action list that ParseError reads; it adds no state or behaviour of its own.
 */
package com.intellij.ide.remote.dialog;

import com.intellij.ide.remote.NotificationActionSpec;
import com.intellij.ide.remote.NotificationTemplate;
import com.intellij.ide.remote.template.NotificationKind;

import java.util.List;

/** A notification template as {@link ParseError} reads it from its XML text. */
final class ParsedNotification extends NotificationTemplate {
  ParsedNotification(NotificationKind kind, String title, String sourceTitle, String content, List<NotificationActionSpec> actions) {
    super(kind, title, sourceTitle, content, actions);
  }
}
