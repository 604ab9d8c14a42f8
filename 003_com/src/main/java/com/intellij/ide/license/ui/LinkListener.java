package com.intellij.ide.license.ui;

import com.intellij.ide.BrowserUtil;
import javax.swing.JComponent;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** Opens the links of a consent panel. */
final class LinkListener implements HyperlinkListener {
  private final JComponent owner;

  LinkListener(JComponent owner) {
    this.owner = owner;
  }

  /** An activated link opens in the browser. */
  @Override
  public void hyperlinkUpdate(HyperlinkEvent event) {
    if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED && event.getURL() != null) {
      BrowserUtil.browse(event.getURL().toString());
    }
  }
}
