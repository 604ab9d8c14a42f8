package com.jetbrains.rd.ui.bedsl.dsl.util

import com.jetbrains.ide.model.uiautomation.ValidationStates

/** What a validation rule says of a value: its state, and the message to show when it did not pass. */
class ValidationCheckResult(val message: String? = null, val states: ValidationStates)
