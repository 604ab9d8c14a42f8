/*
 * A NotificationActionSpec under its own class, built from the same name and text, with nothing
 * added.
 */
package com.intellij.ide.remote.dialog;

import com.intellij.ide.remote.NotificationActionSpec;

/** An action of a notification template as {@link ParseError} reads it: its name and text. */
final class NamedText extends NotificationActionSpec {
  NamedText(String name, String text) {
    super(name, text);
  }
}
