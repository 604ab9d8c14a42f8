/*
 * Link events are handled entirely by the inherited BrowserHyperlinkListener, and this subclass
 * adds nothing.
 */
package com.intellij.ide.license.ui;

import com.intellij.ui.BrowserHyperlinkListener;
import javax.swing.JComponent;

/** Opens the links of a consent panel in the browser. */
final class LinkListener extends BrowserHyperlinkListener {
  LinkListener(JComponent owner) {
  }
}
