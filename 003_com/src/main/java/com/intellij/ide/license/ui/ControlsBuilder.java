/*
 * Stores the context holder the controls are built for, fixed at construction.
 */
package com.intellij.ide.license.ui;

import com.intellij.ide.dialog.ContextHolder;

/** Builds the controls of the licence confirmation panel. */
final class ControlsBuilder {
  private final ContextHolder owner;

  ControlsBuilder(ContextHolder owner, long key) {
    this.owner = owner;
  }
}
