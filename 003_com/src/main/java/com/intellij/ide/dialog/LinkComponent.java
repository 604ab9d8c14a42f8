/*
 * A JLabel that renders the link text as an HTML anchor with a hand cursor; any mouse click opens
 * the link's address through BrowserUtil.
 */
package com.intellij.ide.dialog;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.remote.session.LinkText;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JLabel;

/** A link of a licence panel: its text, which opens its address in the browser when clicked. */
public class LinkComponent extends JLabel {
  public LinkComponent(long key, LinkText link) {
    super("<html><a href=''>" + link.getText() + "</a></html>");
    setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent event) {
        // getUrl is read at click time, not at construction, so the address opened is the link's
        // value when the user clicks.
        BrowserUtil.browse(link.getUrl());
      }
    });
  }
}
