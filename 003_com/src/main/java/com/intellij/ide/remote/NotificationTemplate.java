/*
 * Value holder built in a single constructor call; every field is final and each getter returns
 * its field unchanged.
 */
package com.intellij.ide.remote;

import com.intellij.ide.remote.template.NotificationKind;

import java.util.List;

/** An in-product notification read from its template: its kind, titles, content and the actions it offers. */
public class NotificationTemplate {
  private final NotificationKind kind;
  private final String title;
  private final String sourceTitle;
  private final String content;
  private final List<NotificationActionSpec> actions;

  public NotificationTemplate(NotificationKind kind, String title, String sourceTitle, String content, List<NotificationActionSpec> actions) {
    this.kind = kind;
    this.title = title;
    this.sourceTitle = sourceTitle;
    this.content = content;
    // The action list is kept by reference, not copied, so later changes the caller makes to it
    // are visible through getActions.
    this.actions = actions;
  }

  public NotificationKind getKind() {
    return kind;
  }

  public String getTitle() {
    return title;
  }

  public String getSourceTitle() {
    return sourceTitle;
  }

  public String getContent() {
    return content;
  }

  /**
   * Returns the same list instance this template holds, so a caller that modifies it also changes
   * this template's actions.
   */
  public List<NotificationActionSpec> getActions() {
    return actions;
  }
}
