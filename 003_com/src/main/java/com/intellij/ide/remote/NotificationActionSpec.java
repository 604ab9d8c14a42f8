/*
 * Immutable pair of display text and referenced value, set once at construction and read back
 * unchanged through its getters.
 */
package com.intellij.ide.remote;

/** An action a notification template offers: its text and what it refers to. */
public class NotificationActionSpec {
  private final String text;
  private final String value;

  public NotificationActionSpec(String text, String value) {
    this.text = text;
    this.value = value;
  }

  public String getText() {
    return text;
  }

  public String getValue() {
    return value;
  }
}
