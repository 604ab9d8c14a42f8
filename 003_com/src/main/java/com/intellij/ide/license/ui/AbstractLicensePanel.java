/*
 * An abstract panel that passes its model to PanelBase after an unchecked cast to T and can add a
 * close button on the east edge; subclasses build their content in init.
 */
package com.intellij.ide.license.ui;

import com.intellij.ide.remote.session.Handle;

import java.awt.BorderLayout;
import javax.swing.JButton;

/** A licence panel whose content is built once it is shown. */
abstract class AbstractLicensePanel<T extends Handle> extends PanelBase<T> {
  /**
   * The cast is unchecked: a model of the wrong Handle subtype only fails later, when it is used
   * as T.
   */
  @SuppressWarnings("unchecked")
  AbstractLicensePanel(long key, Handle model) {
    super(key, (T)model);
  }

  /** Adds a button that closes the panel when it is to be closeable. */
  void addCloseButton(long key, boolean closeable) {
    JButton close = new JButton("\u00d7");
    close.setBorderPainted(false);
    close.setContentAreaFilled(false);
    // The button is always added and only hidden when the panel is not closeable; calling
    // setVisible(true) later would show it.
    close.setVisible(closeable);
    // Clicking hides the panel rather than removing it from its parent.
    close.addActionListener(event -> setVisible(false));
    add(close, BorderLayout.EAST);
  }

  /** Builds the content of the panel. */
  abstract void init(long key);
}
