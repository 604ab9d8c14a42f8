/*
 * Toggles a hint's visibility when its link is activated, keeps the open state in an AtomicBoolean
 * that other code can share or preset, and then asks the owner to lay out again.
 */
package com.intellij.ide.dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import javax.swing.JComponent;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** Opens or closes the hint of the subscription options when its link is clicked. */
final class TipHyperlinkListener implements HyperlinkListener {
  private final JComponent owner;
  private final AtomicBoolean expanded;
  private final JComponent hint;

  TipHyperlinkListener(JComponent owner, AtomicBoolean expanded, JComponent hint) {
    this.owner = owner;
    this.expanded = expanded;
    this.hint = hint;
  }

  /** An activated link opens or closes the hint. */
  @Override
  public void hyperlinkUpdate(HyperlinkEvent event) {
    // Only ACTIVATED events toggle the hint; ENTERED and EXITED events caused by hovering are
    // ignored.
    if (event.getEventType() != HyperlinkEvent.EventType.ACTIVATED) return;
    // Flips the state and then reads it back: for example, false becomes true and the hint is
    // shown.
    expanded.set(!expanded.get());
    hint.setVisible(expanded.get());
    // Revalidates the owner so the space for the hint is added or removed.
    owner.revalidate();
  }
}
