// Stand-in for the host IDE platform's loading decorator: the content, or a loading text in its place while loading
// (after the delay given).
package com.intellij.openapi.ui;

import com.intellij.openapi.Disposable;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import java.awt.CardLayout;

public class LoadingDecorator {
  private static final String CONTENT = "content";
  private static final String LOADING = "loading";

  private final CardLayout layout = new CardLayout();
  private final JPanel panel = new JPanel(layout);
  private final JLabel loadingLabel = new JLabel("", SwingConstants.CENTER);
  private final Timer timer;

  public LoadingDecorator(JComponent content, Disposable parent, int startDelayMs) {
    panel.add(content, CONTENT);
    panel.add(loadingLabel, LOADING);
    timer = new Timer(Math.max(startDelayMs, 1), event -> layout.show(panel, LOADING));
    timer.setRepeats(false);
  }

  public JComponent getComponent() {
    return panel;
  }

  public void setLoadingText(String text) {
    loadingLabel.setText(text);
  }


  /**
   * takeSnapshot is ignored here; the loading text replaces the content rather than lying over a
   * picture of it.
   */
  public void startLoading(boolean takeSnapshot) {
    timer.restart();
  }

  public void stopLoading() {
    timer.stop();
    layout.show(panel, CONTENT);
  }
}
