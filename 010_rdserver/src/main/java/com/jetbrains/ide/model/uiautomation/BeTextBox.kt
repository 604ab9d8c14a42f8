package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IProperty

/** A text box editing [text], with the outcome of validating it. */
class BeTextBox(val text: IProperty<String>) : BeControlWithValidationOnProperty()
