/*
 * Passes its ol straight to the LinkComponent constructor, so ol must be usable as a LinkText.
 */
package com.intellij.ide.dialog;

import com.intellij.ide.remote.session.ol;

/** Another name, in the licence panels, of {@link LinkComponent}. */
public class oX extends LinkComponent {
  public oX(long key, ol link) {
    super(key, link);
  }
}
