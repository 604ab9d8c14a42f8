package com.jetbrains.rdserver

import com.intellij.ui.SimpleTextAttributes
import com.jetbrains.ide.model.uiautomation.RichText

fun String.toRichText(attributes: SimpleTextAttributes): RichText = RichText(this, attributes)
