/*
 * Link events are handled entirely by the inherited BrowserHyperlinkListener behaviour, and this
 * subclass adds no overrides.
 */
package com.intellij.ide.consent;

import com.intellij.ui.BrowserHyperlinkListener;
import javax.swing.JComponent;

/** Opens the links of the consent panel in the browser. */
final class HyperlinkHandler extends BrowserHyperlinkListener {
  HyperlinkHandler(ConsentPanel panel, JComponent pane) {
  }
}
