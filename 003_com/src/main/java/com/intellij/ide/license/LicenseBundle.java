/*
 * A public message lookup that forwards the name and parameters to IdeBundle.message unchanged.
 */
package com.intellij.ide.license;

import com.intellij.ide.IdeBundle;

/** The texts of the licence panels. */
public final class LicenseBundle {
  private LicenseBundle() {
  }

  public static String message(long key, String name, Object... parameters) {
    return IdeBundle.message(name, parameters);
  }
}
