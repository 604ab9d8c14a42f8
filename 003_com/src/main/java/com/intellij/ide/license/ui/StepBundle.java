/*
 * Looks texts up in IdeBundle by name and forwards the format parameters as given.
 */
package com.intellij.ide.license.ui;

import com.intellij.ide.IdeBundle;

/** The texts of the licence dialog steps. */
final class StepBundle {
  private StepBundle() {
  }

  static String message(long key, String name, Object... parameters) {
    return IdeBundle.message(name, parameters);
  }
}
