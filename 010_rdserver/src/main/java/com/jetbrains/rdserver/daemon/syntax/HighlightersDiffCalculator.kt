/*
 * Compares two start-ordered highlighter sequences to find which old entries vanished and which
 * new ones appeared. It also drains an iterator into a list, and stores attribute keys on a
 * RangeHighlighter as user data.
 */
package com.jetbrains.rdserver.daemon.syntax

import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.editor.markup.RangeHighlighter
import com.jetbrains.rd.platform.util.userData

// Walks both sorted highlighter sequences and returns the ones that disappeared from old and the ones that appeared in new
fun <TOld, TNew> calculateDiff(old: THighlighterIterator<TOld>,
                               iterator: THighlighterIterator<TNew>
): Pair<List<TOld>, List<TNew>> {
  val removed = arrayListOf<TOld>()
  val added = arrayListOf<TNew>()
  while (!old.atEnd() || !iterator.atEnd()) {
    // Old entries starting before the current new one have no partner, so they count as removed.
    while (!old.atEnd() && (iterator.atEnd() || old.start < iterator.start)) {
      removed.add(old.current)
      old.advance()
    }

    while (!iterator.atEnd() && (old.atEnd() || iterator.start < old.start)) {
      added.add(iterator.current)
      iterator.advance()
    }

    // Once one side is exhausted, the next pass lets the inner loops drain the other side.
    if (old.atEnd() || iterator.atEnd()) continue

    // With equal starts, a differing end or different keys is reported as both a removal and an
    // addition.
    if (old.start != iterator.start || old.end != iterator.end || !(old.textAttributesKeys contentEquals iterator.textAttributesKeys)) {
      removed.add(old.current)
      added.add(iterator.current)
    }
    iterator.advance()
    old.advance()
  }
  assert(old.atEnd() && iterator.atEnd())
  return removed to added
}

fun <T> THighlighterIterator<T>.toList(): List<T> = ArrayList<T>().apply {
  try {
    while (!atEnd()) {
      add(current)
      advance()
    }
  }
  finally {
    // The iterator is disposed even if reading it throws.
    dispose()
  }
}

var RangeHighlighter.textAttributesKeys: Array<TextAttributesKey>? by userData()
