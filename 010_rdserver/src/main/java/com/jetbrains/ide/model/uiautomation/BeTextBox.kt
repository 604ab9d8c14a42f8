package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

/** A text box editing [text], with the outcome of validating it. */
class BeTextBox(val text: IProperty<String>) : BeControl() {
  val validationResult: IProperty<ValidationResult> = Property(ValidationResult(ValidationStates.validationPassed))
}
