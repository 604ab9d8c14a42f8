/*
 * Has a single factory method, so a lambda can supply each panel's component.
 */
package com.intellij.ide.dialog;

import javax.swing.JComponent;

/** Makes the component of a licence panel asked for. */
interface ComponentFactory {
  JComponent createComponent();
}
