/*
 * Base of validated controls, holding a check outcome and a marking style.
 */
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

/** A control whose value is validated, with the outcome and how the client marks it. */
abstract class BeControlWithValidationOnProperty : BeControl() {
  /**
   * Starts as passed with no message, so nothing is marked until a result is set.
   */
  val validationResult: IProperty<ValidationResult> = Property(ValidationResult(ValidationStates.validationPassed))
  val validationStyle: IProperty<ValidationStyle> = Property(ValidationStyle.Border)
}
