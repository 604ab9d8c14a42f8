package com.intellij.ide.consent;

import com.intellij.ide.BrowserUtil;
import javax.swing.JComponent;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** Opens the links of the consent panel. */
final class HyperlinkHandler implements HyperlinkListener {
  private final ConsentPanel panel;
  private final JComponent pane;

  HyperlinkHandler(ConsentPanel panel, JComponent pane) {
    this.panel = panel;
    this.pane = pane;
  }

  /** An activated link opens in the browser. */
  @Override
  public void hyperlinkUpdate(HyperlinkEvent event) {
    if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED && event.getURL() != null) {
      BrowserUtil.browse(event.getURL().toString());
    }
  }
}
