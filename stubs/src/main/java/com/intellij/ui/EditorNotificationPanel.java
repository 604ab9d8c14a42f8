// Stand-in for the host IDE platform's editor notification panel: only its status kinds are used here.
package com.intellij.ui;

import javax.swing.JPanel;

public class EditorNotificationPanel extends JPanel {
  public enum Status { Info, Success, Warning, Error, Promo }
}
