/*
 * A JBBox that lays its children along the axis passed to its constructor.
 */
package com.intellij.ide.consent;

import com.intellij.ui.components.JBBox;

/** The row of sign-in provider buttons. */
final class IconBox extends JBBox {
  IconBox(int axis) {
    super(axis);
  }
}
