/*
 * Lists the validation outcomes, from passed through warning to error.
 */
package com.jetbrains.ide.model.uiautomation

enum class ValidationStates {
  validationPassed,
  validationWarning,
  validationError,
}
