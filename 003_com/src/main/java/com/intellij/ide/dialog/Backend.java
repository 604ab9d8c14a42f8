package com.intellij.ide.dialog;

import com.intellij.ide.licensing.Subject;

/** The licensing session the licence dialogs show and act on. */
public interface Backend {
  /** The short name of the licensed product shown to the user. */
  String getAbbreviation(Subject subject);

  /** The product the licence is asked for now. */
  Subject getCurrentSubject(long key);

  /** Whether the user may subscribe to the tips of a product other than the current one. */
  boolean isOpenTipsEnabled(long key, Subject subject);
}
