/*
 * Static helpers for the consent panel: a hint colour, button and text-field setup, and two
 * lookups that yield no data.
 */
package com.intellij.ide.consent;

import com.intellij.ide.gdpr.Consent;
import com.intellij.ui.components.JBTextField;
import com.intellij.util.ui.UIUtil;
import java.awt.Color;
import java.awt.event.ActionListener;
import java.io.IOException;
import javax.swing.JButton;

/** Helpers of the consent panel. */
final class LoginUiUtil {
  /**
   * Read from UIUtil once when the class loads, so a later theme change does not update it.
   */
  static final Color HINT_FOREGROUND = UIUtil.getLabelDisabledForeground();

  private LoginUiUtil() {
  }

  /** The consent asked for with the sign-in: none is kept here. */
  static Consent loadConsent(long key) {
    // Callers must handle null, because there is never a consent to return.
    return null;
  }

  static JButton createButton(String text, ActionListener listener, long key) {
    JButton button = new JButton(text);
    button.addActionListener(listener);
    return button;
  }

  static void setupTextField(JBTextField field) {
    field.setColumns(24);
  }

  /** The address of the privacy policy: this client knows none. */
  static String getPrivacyPolicyUrl(long key) throws IOException {
    // Always throws, so every caller needs a fallback for the IOException.
    throw new IOException("No privacy policy address is known");
  }
}
