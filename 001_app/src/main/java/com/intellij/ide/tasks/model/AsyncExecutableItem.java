/*
 * Labeled item whose run returns a CompletionStage with no result value, and which also supplies a
 * description.
 */
package com.intellij.ide.tasks.model;

import java.util.concurrent.CompletionStage;

public non-sealed interface AsyncExecutableItem extends LabeledItem {
  CompletionStage<Void> executeAsync();
  String getDescription();
}
