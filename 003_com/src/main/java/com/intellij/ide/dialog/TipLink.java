/*
 * A factory-built JLabel with leading text and icon, a hand cursor and a click listener that runs
 * the action; the private constructor forces every instance through create.
 */
package com.intellij.ide.dialog;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/** A clickable icon with an optional text that opens or closes a hint. */
public class TipLink extends JLabel {
  private TipLink(String text, Icon icon) {
    super(text, icon, SwingConstants.LEADING);
  }

  /** A link with the text and icon given that runs the action when clicked. */
  public static TipLink create(long key, String text, Icon icon, Runnable action) {
    TipLink link = new TipLink(text, icon);
    link.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    link.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent event) {
        // Runs on the event dispatch thread for each click, so a double-click runs the action
        // twice.
        action.run();
      }
    });
    return link;
  }
}
