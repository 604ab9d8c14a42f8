package com.jetbrains.ide.model.uiautomation

/** The outcome of validating a control's value, with the message to show when it did not pass. */
data class ValidationResult(val state: ValidationStates, val message: String? = null)
