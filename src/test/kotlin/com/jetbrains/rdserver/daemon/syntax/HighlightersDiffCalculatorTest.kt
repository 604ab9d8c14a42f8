/*
 * Tests calculateDiff, which compares an old and a new highlighter sequence and returns a pair of
 * those dropped from the old one and those that appeared in the new one. The asserted results show
 * that a highlighter counts as unchanged only when its range and attribute key both match.
 */
package com.jetbrains.rdserver.daemon.syntax

import com.intellij.openapi.editor.colors.TextAttributesKey
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class HighlightersDiffCalculatorTest {
  private class Highlighter(val name: String, val start: Int, val end: Int, val key: String)

  /**
   * Walks the list by index, so current may only be read while atEnd is false; past the end,
   * items[index] throws.
   */
  private class ListIterator(private val items: List<Highlighter>) : THighlighterIterator<Highlighter> {
    private var index = 0
    override val current get() = items[index]
    override val start get() = current.start
    override val end get() = current.end
    override val textAttributesKeys get() = arrayOf(TextAttributesKey.createTextAttributesKey(current.key))
    override fun atEnd() = index >= items.size
    override fun advance() {
      index++
    }
  }

  @Test
  fun `reports highlighters gone from the old sequence and new in the new one`() {
    val kept = Highlighter("kept", 0, 5, "KEYWORD")
    val recoloured = Highlighter("recoloured", 10, 15, "KEYWORD")
    val dropped = Highlighter("dropped", 20, 25, "STRING")
    val keptAgain = Highlighter("keptAgain", 0, 5, "KEYWORD")
    val recolouredNew = Highlighter("recolouredNew", 10, 15, "NUMBER")
    val added = Highlighter("added", 30, 35, "STRING")

    // kept and keptAgain share 0..5 and KEYWORD, so neither is reported; recoloured keeps 10..15
    // but its key changes to NUMBER, so it shows up on both sides.
    val (removed, appeared) = calculateDiff(ListIterator(listOf(kept, recoloured, dropped)),
                                            ListIterator(listOf(keptAgain, recolouredNew, added)))

    assertEquals(listOf("recoloured", "dropped"), removed.map { it.name })
    assertEquals(listOf("recolouredNew", "added"), appeared.map { it.name })

    val inner = Highlighter("inner", 10, 15, "KEYWORD")
    // around (5..20) encloses inner and comes before it, while inner is the same unchanged object,
    // so only around is reported as appeared.
    val (removedAround, appearedAround) = calculateDiff(ListIterator(listOf(inner)),
                                                        ListIterator(listOf(Highlighter("around", 5, 20, "STRING"), inner)))
    assertEquals(emptyList<String>(), removedAround.map { it.name })
    assertEquals(listOf("around"), appearedAround.map { it.name })
  }
}
