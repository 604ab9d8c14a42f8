/*
 * A single-method callback that takes the application as a plain Object.
 */
package com.intellij.ide.dialog;

/** What runs with the application once it is there. */
public interface I {
  void o(Object application);
}
