/*
 * Declares the two visibility values a client can give a control.
 */
package com.jetbrains.ide.model.uiautomation

/** Whether a client shows a control. */
enum class ControlVisibility {
  Visible,
  Hidden,
}
