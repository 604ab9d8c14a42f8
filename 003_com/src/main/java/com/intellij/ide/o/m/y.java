/*
 * Collects the dialog arguments at construction; show then blocks in a Swing option dialog and
 * records the index of the option picked, and getExitCode reads that index back. exitCode starts
 * at -1, so reading it before show, or after the dialog was closed without a choice, gives -1.
 */
package com.intellij.ide.o.m;

import java.awt.Frame;
import javax.swing.Icon;
import javax.swing.JOptionPane;

/** A licence message with a choice of options. */
final class y {
  private final Frame owner;
  private final String message;
  private final String title;
  private final String[] options;
  private final int defaultOption;
  private final Icon icon;
  private int exitCode = -1;

  y(Frame owner, String message, long key, String title, String[] options, int defaultOption, Icon icon) {
    this.owner = owner;
    this.message = message;
    this.title = title;
    this.options = options;
    this.defaultOption = defaultOption;
    this.icon = icon;
  }

  /** Shows the message and keeps the index of the option chosen (-1 when the dialog is closed). */
  void show() {
    // options[defaultOption] throws ArrayIndexOutOfBoundsException when defaultOption lies outside
    // the array, for example 2 with two options; ERROR_MESSAGE supplies the icon only when icon is
    // null.
    exitCode = JOptionPane.showOptionDialog(owner, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                                            icon, options, options[defaultOption]);
  }

  int getExitCode() {
    return exitCode;
  }
}
