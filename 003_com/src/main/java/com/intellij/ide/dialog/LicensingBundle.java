/*
 * Resolves texts through IdeBundle.message, passing the name and format parameters straight
 * through.
 */
package com.intellij.ide.dialog;

import com.intellij.ide.IdeBundle;

/** The texts of the licence dialogs. */
final class LicensingBundle {
  private LicensingBundle() {
  }

  static String message(long key, String name, Object... parameters) {
    return IdeBundle.message(name, parameters);
  }
}
