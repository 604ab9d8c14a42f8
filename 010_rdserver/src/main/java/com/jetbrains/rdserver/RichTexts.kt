/*
 * Wraps a string as rich text, either with the given attributes or in plain style with a
 * foreground colour that may be null.
 */
package com.jetbrains.rdserver

import com.intellij.ui.SimpleTextAttributes
import com.jetbrains.ide.model.uiautomation.RichText
import java.awt.Color

fun String.toRichText(attributes: SimpleTextAttributes): RichText = RichText(this, attributes)

/** Plain text in [foreground], or in the client's default colour when null. */
fun String.toRichText(foreground: Color?): RichText = toRichText(SimpleTextAttributes(SimpleTextAttributes.STYLE_PLAIN, foreground))
