/*
 * Tests that BackendConsoleFilterHost answers an applyFilter request from the protocol model by
 * running the registered console filters over the text. It returns highlighter and hyperlink
 * models whose offsets point into the whole text. The test registers a filter provider and a
 * colour scheme entry, creates the host for a session, lets queued event-thread work finish, then
 * waits for the task's successful result.
 */
package com.jetbrains.rdserver.filters

import com.intellij.codeWithMe.ClientId
import com.intellij.execution.filters.ConsoleFilterProvider
import com.intellij.execution.filters.Filter
import com.intellij.execution.filters.HyperlinkInfo
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.editor.markup.TextAttributes
import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.ide.model.ApplyFilterContext
import com.jetbrains.rd.ide.model.FilterHighlighterModel
import com.jetbrains.rd.ide.model.FilterHighlighterModelBase
import com.jetbrains.rd.ide.model.FilterHyperlinkModel
import com.jetbrains.rd.ide.model.FilterKind
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.ide.model.filterProviderModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.awt.Color
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import javax.swing.SwingUtilities

class BackendConsoleFilterHostTest {
  private val errorAttributes = TextAttributes(foregroundColor = Color.RED)
  private val errorKey = TextAttributesKey.createTextAttributesKey("CONSOLE_ERROR_OUTPUT")

  /** Marks each "ERROR" as coloured text and each "at A.java" as a link. */
  private val filter = object : Filter {
    override fun applyFilter(line: String, entireLength: Int): Filter.Result? {
      // entireLength is the offset at which this line ends in the whole text. Subtracting the line
      // length gives the line's start, so the items get whole-text offsets.
      val lineStart = entireLength - line.length
      val items = mutableListOf<Filter.ResultItem>()
      line.indexOf("ERROR").takeIf { it >= 0 }?.let { items += Filter.ResultItem(lineStart + it, lineStart + it + 5, null, errorAttributes) }
      line.indexOf("A.java").takeIf { it >= 0 }?.let {
        items += Filter.ResultItem(lineStart + it, lineStart + it + 6, object : HyperlinkInfo {
          override fun navigate(project: Project) {}
        })
      }
      return if (items.isEmpty()) null else Filter.Result(items)
    }
  }

  @Test
  fun `applyFilter answers the highlighters and hyperlinks of the console text`() {
    // The filter marks errors with TextAttributes only; registering the same attributes under
    // CONSOLE_ERROR_OUTPUT lets the answer name that key.
    EditorColorsManager.getInstance().globalScheme.setAttributes(errorKey, errorAttributes)
    ConsoleFilterProvider.FILTER_PROVIDERS.registerExtension(object : ConsoleFilterProvider {
      override fun getDefaultFilters(project: Project) = arrayOf<Filter>(filter)
    })
    val session = RemoteProjectSessionImpl(Project("demo", "/tmp/demo"), ClientAppSession(ClientId("guest")), Solution())
    BackendConsoleFilterHost(session)
    // Each empty invokeAndWait returns only after earlier queued work has run, and the second one
    // also drains work that the first round queued.
    SwingUtilities.invokeAndWait {}
    SwingUtilities.invokeAndWait {}

    val answer = CompletableFuture<List<FilterHighlighterModelBase>>()
    session.solution.filterProviderModel.applyFilter
      .start(Lifetime.Eternal, ApplyFilterContext("ok\nERROR here\n  at A.java\n", FilterKind.Console))
      .result.advise(Lifetime.Eternal) { if (it is RdTaskResult.Success) answer.complete(it.value) }
    val models = answer.get(10, TimeUnit.SECONDS)

    assertEquals(2, models.size)
    val highlighter = models[0] as FilterHighlighterModel
    assertEquals("CONSOLE_ERROR_OUTPUT", highlighter.attributesKey.externalName)
    // The line "ok" and its newline take offsets 0 to 2, so ERROR spans 3 to 8. The third line
    // starts at 14, and A.java follows five characters later, spanning 19 to 25.
    assertEquals(3 to 8, highlighter.startOffset to highlighter.endOffset)
    val hyperlink = models[1] as FilterHyperlinkModel
    assertEquals("HYPERLINK_ATTRIBUTES", hyperlink.attributesKey.externalName)
    assertEquals(19 to 25, hyperlink.startOffset to hyperlink.endOffset)
  }
}
