/*
 * A record whose getLabel returns its single component.
 */
package com.intellij.ide.tasks.model;

/**
 * An item that only has a label.
 */
public record SimpleLabeledItem(String label) implements LabeledItem {
  @Override
  public String getLabel() {
    return label;
  }
}
