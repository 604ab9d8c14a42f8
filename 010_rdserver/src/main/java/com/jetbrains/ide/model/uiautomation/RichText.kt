package com.jetbrains.ide.model.uiautomation

import com.intellij.ui.SimpleTextAttributes

/** Text with the attributes it is drawn with. */
data class RichText(val text: String, val attributes: SimpleTextAttributes)
