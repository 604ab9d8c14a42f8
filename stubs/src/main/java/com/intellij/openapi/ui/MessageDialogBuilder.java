// Stand-in for the host IDE platform's message dialog builder: a Swing yes/no question.
package com.intellij.openapi.ui;

import javax.swing.JOptionPane;
import java.awt.Component;
import java.awt.KeyboardFocusManager;

public abstract class MessageDialogBuilder {
  public static YesNo yesNo(String title, String message) {
    return new YesNo(title, message);
  }

  public static final class YesNo {
    private final String title;
    private final String message;
    private String yesText = "Yes";
    private String noText = "No";

    private YesNo(String title, String message) {
      this.title = title;
      this.message = message;
    }

    public YesNo yesText(String text) {
      yesText = text;
      return this;
    }

    public YesNo noText(String text) {
      noText = text;
      return this;
    }

    /** Asks the question; true when the user chooses the yes button. */
    public boolean ask(Component parent) {
      Object[] options = {yesText, noText};
      return JOptionPane.showOptionDialog(parent, message, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                                          null, options, options[0]) == JOptionPane.YES_OPTION;
    }

    /** Asks the question over the window that has the focus. */
    public boolean guessWindowAndAsk() {
      return ask(KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow());
    }
  }
}
