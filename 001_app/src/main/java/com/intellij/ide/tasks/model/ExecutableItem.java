/*
 * Labeled item that runs synchronously through a no-argument execute call with no result.
 */
package com.intellij.ide.tasks.model;

public non-sealed interface ExecutableItem extends LabeledItem {
  void execute();
}
