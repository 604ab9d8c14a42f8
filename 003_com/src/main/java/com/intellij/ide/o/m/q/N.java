/*
 * Abstract panel base that stores the model and title for subclasses and discards the key;
 * subclasses supply the panel's content through o_6.
 */
package com.intellij.ide.o.m.q;

import javax.swing.JPanel;

/** A licence panel built from its model, with its title. */
abstract class N<T> extends JPanel {
  protected final T model;
  protected final String title;

  N(T model, long key, String title) {
    this.model = model;
    this.title = title;
  }

  /** Builds the content of the panel. */
  abstract JPanel o_6(long key);
}
