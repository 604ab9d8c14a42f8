/*
 * Lists the modes of scrolling a client does by itself.
 */
package com.jetbrains.ide.model.uiautomation

/** Where a client scrolls a tree grid by itself. */
enum class BeScrollSettings {
  AUTOSCROLL_TO_SELECTION,
}
