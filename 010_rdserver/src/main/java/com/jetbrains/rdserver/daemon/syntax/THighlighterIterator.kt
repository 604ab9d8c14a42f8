/*
 * Declares a cursor over highlighters of any type T. It exposes the current highlighter's range
 * and colour keys and moves one step at a time until atEnd.
 */
package com.jetbrains.rdserver.daemon.syntax

import com.intellij.openapi.editor.colors.TextAttributesKey

/**
 * Walks a sequence of highlighters sorted by start offset, as [calculateDiff] reads it.
 * [current], [start], [end] and [textAttributesKeys] describe the highlighter at the cursor until [atEnd].
 */
interface THighlighterIterator<T> {
  val current: T
  val start: Int
  val end: Int
  val textAttributesKeys: Array<TextAttributesKey>?

  fun atEnd(): Boolean

  fun advance()

  /** Frees what the walk holds; called once the walk is done. */
  fun dispose() {}
}
