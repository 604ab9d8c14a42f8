/*
 * An abstract panel that holds its model and has hooks for reset and row count; weight defaults to
 * the row count, and all the flag getters share one empty-array source.
 */
package com.intellij.ide.license.ui;

import com.intellij.ui.components.JBPanel;

/** A licence panel showing its model. */
abstract class PanelBase<T> extends JBPanel<PanelBase<T>> {
  protected final T model;

  PanelBase(long key, T model) {
    this.model = model;
  }

  /** Puts the panel back to its first state. */
  void reset(long key) {
  }

  /** How many rows of the dialog the panel takes. */
  int getRowCount(long key) {
    // Zero unless a subclass overrides it, which makes the weight zero too.
    return 0;
  }

  int getWeight(long key) {
    // Overriding getRowCount changes the weight as well: for example, 3 rows give a weight of 3.
    return getRowCount(key);
  }

  /** Branch guard: not null selects the branch that does the evident job. */
  static String[] flags() {
    return new String[0];
  }

  static String[] controlFlags() {
    // Same as flags(): a fresh empty array on each call.
    return flags();
  }

  static String[] getFlowFlags() {
    return flags();
  }

  static String[] getLabels() {
    return flags();
  }
}
