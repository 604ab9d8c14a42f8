// Stand-in for the host IDE platform's inline banner: a message with action links and an optional close button.
package com.intellij.ui;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import java.awt.BorderLayout;
import java.awt.FlowLayout;

public class InlineBanner extends JPanel {
  private final JEditorPane message = new JEditorPane("text/html", "");
  private final JPanel actions = new JPanel(new FlowLayout(FlowLayout.LEFT));
  private final JButton closeButton = new JButton("\u00d7");
  private Runnable closeAction = () -> {};

  /**
   * The status is ignored here; the platform's banner takes its icon and colours from it.
   */
  public InlineBanner(String message, EditorNotificationPanel.Status status) {
    super(new BorderLayout());
    this.message.setEditable(false);
    this.message.setOpaque(false);
    this.message.setText(message);
    closeButton.addActionListener(event -> closeAction.run());
    add(this.message, BorderLayout.CENTER);
    add(actions, BorderLayout.SOUTH);
    add(closeButton, BorderLayout.EAST);
  }

  public InlineBanner addAction(String name, Runnable action) {
    JButton button = new JButton(name);
    button.addActionListener(event -> action.run());
    actions.add(button);
    return this;
  }

  public InlineBanner setCloseAction(Runnable action) {
    closeAction = action;
    return this;
  }

  public InlineBanner showCloseButton(boolean visible) {
    closeButton.setVisible(visible);
    return this;
  }
}
