/*
 * Builds highlighter properties for a colour key on the default layer. The key is sent to the
 * client by its external name.
 */
package com.jetbrains.rdserver.daemon

import com.intellij.openapi.editor.colors.TextAttributesKey
import com.jetbrains.rd.ide.model.HighlighterProperties
import com.jetbrains.rd.ide.model.TextAttributesKeyModel

object BackendHighlighterRegistrationsHost {
  /** The layer of highlighters that take their look from a colour key alone. */
  private const val DEFAULT_LAYER = 0

  fun createDefaultProperties(key: TextAttributesKey): HighlighterProperties = HighlighterProperties(key.toModel(), DEFAULT_LAYER)
}

/**
 * Only the external name is sent, so the client must know the key by that same name.
 */
fun TextAttributesKey.toModel(): TextAttributesKeyModel = TextAttributesKeyModel(externalName)
