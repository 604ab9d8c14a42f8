/*
 * Lists the five conversion settings carried in TrackOptions.
 */
package com.jetbrains.rdserver.ui.converters

/** Where a Swing component is converted into a control: the converters convert borders and sizes by it. */
enum class BeConversionContext {
  DEFAULT,
  POPUP,
  SCROLL_PANE,
  TREE_GRID,
  LUX,
}
