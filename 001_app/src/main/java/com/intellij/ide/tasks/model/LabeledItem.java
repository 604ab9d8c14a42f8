/*
 * Sealed root for labeled items: only the three permitted types may implement it, and each
 * supplies a label.
 */
package com.intellij.ide.tasks.model;

public sealed interface LabeledItem permits SimpleLabeledItem, AsyncExecutableItem, ExecutableItem {
  String getLabel();
}
