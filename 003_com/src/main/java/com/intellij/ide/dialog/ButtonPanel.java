/*
 * A left-aligned FlowLayout row that keeps its callback host; the session constructor delegates to
 * the main constructor with no host.
 */
package com.intellij.ide.dialog;

import com.intellij.ide.consent.ActionCallback2;
import com.intellij.ide.remote.session.RemoteSession;
import java.awt.FlowLayout;
import javax.swing.JPanel;

/** The row of buttons at the foot of a consent panel or of the access dialog. */
public class ButtonPanel extends JPanel {
  private final ActionCallback2 host;

  public ButtonPanel(ActionCallback2 host, long key) {
    super(new FlowLayout(FlowLayout.LEFT));
    this.host = host;
  }

  /** The access dialog's row of buttons, for the session it asks about. */
  public ButtonPanel(long key, RemoteSession session) {
    // The cast selects the ActionCallback2 constructor, which leaves host null, so any code that
    // uses host must allow for null.
    this((ActionCallback2) null, key);
  }
}
