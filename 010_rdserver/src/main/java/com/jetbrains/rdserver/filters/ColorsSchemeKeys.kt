package com.jetbrains.rdserver.filters

import com.intellij.openapi.editor.colors.EditorColorsScheme
import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.editor.markup.TextAttributes

/** The key under which this scheme holds [attributes], so the client can show them from its own scheme. */
internal fun EditorColorsScheme.tryRecoverKey(attributes: TextAttributes?): TextAttributesKey? =
  attributes?.let { wanted -> this.attributes.entries.firstOrNull { it.value == wanted }?.key }
