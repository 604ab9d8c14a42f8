/*
 * An InlineBanner built with the message and status given; it keeps a reference to the component
 * that owns it.
 */
package com.intellij.ide.license.ui;

import com.intellij.ui.EditorNotificationPanel;
import com.intellij.ui.InlineBanner;
import javax.swing.JComponent;

/** A notification banner of a licence panel. */
final class LicenseBanner extends InlineBanner {
  private final JComponent owner;

  LicenseBanner(JComponent owner, String message, EditorNotificationPanel.Status status) {
    super(message, status);
    this.owner = owner;
  }
}
