/*
 * Declares the marking styles; Border is the default of validated controls.
 */
package com.jetbrains.ide.model.uiautomation

/** How a client marks a control whose value did not pass validation. */
enum class ValidationStyle {
  Border,
  InnerBorder,
}
