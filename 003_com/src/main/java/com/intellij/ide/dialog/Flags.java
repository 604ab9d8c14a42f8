/*
 * Callbacks a content panel uses on its dialog; every method except getOkButton takes a key.
 */
package com.intellij.ide.dialog;

import javax.swing.JButton;

/** The licence confirmation dialog as its content panel drives it: shown, busy, its message and its OK button. */
interface Flags {
  void showDialog(long key);

  void setBusy(boolean busy, long key);

  void setMessage(String message, long key);

  JButton getOkButton();
}
