/*
 * Runs the IDE's console and stack-trace filters on the backend over text sent through the
 * protocol, and returns highlighter and hyperlink models for it. At startup the service binds to
 * the filter provider model on the UI thread. An applyFilter request computes result items in a
 * non-blocking read action and completes an RdTask. A navigate request recomputes the same items
 * and rebuilds their models to find the clicked hyperlink. Both paths share calculateItems and
 * createModel, and both expire with the service lifetime.
 */
package com.jetbrains.rdserver.filters

import com.intellij.execution.filters.CompositeFilter
import com.intellij.execution.filters.ConsoleFilterProvider
import com.intellij.execution.filters.Filter
import com.intellij.execution.impl.EditorHyperlinkSupport
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.ReadAction
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.editor.colors.CodeInsightColors
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.impl.DocumentImpl
import com.intellij.openapi.rd.util.launchOnUi
import com.intellij.unscramble.AnalyzeStacktraceUtil
import com.intellij.util.concurrency.AppExecutorUtil
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.ide.model.ApplyFilterContext
import com.jetbrains.rd.ide.model.FilterHighlighterModel
import com.jetbrains.rd.ide.model.FilterHighlighterModelBase
import com.jetbrains.rd.ide.model.FilterHyperlinkModel
import com.jetbrains.rd.ide.model.FilterKind
import com.jetbrains.rd.ide.model.FilterNavigationContext
import com.jetbrains.rd.ide.model.filterProviderModel
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdserver.core.protocolModel
import com.jetbrains.rdserver.daemon.BackendHighlighterRegistrationsHost
import com.jetbrains.rdserver.daemon.toModel

class BackendConsoleFilterHost(private val session: ClientProjectSession) : LifetimedService() {

  /**
   * Gives each model produced by applyFilter a new id. navigate does not use it and instead reuses
   * the id carried by the request.
   */
  private var idCounter = 0L

  init {
    // Binding is tied to serviceLifetime, so the protocol handlers stop when the service is
    // disposed.
    serviceLifetime.launchOnUi {
      bindWithModel()
    }
  }

  private fun bindWithModel() {
    val model = session.protocolModel.filterProviderModel
    model.navigate.advise(serviceLifetime, ::navigate)
    model.applyFilter.set { lifetime, context -> applyFilter(lifetime, context) }
  }

  private fun calculateItems(text: String, filterKind: FilterKind): List<Filter.ResultItem> {
    // Filters need a Document for line offsets and the heavy pass, so the raw text is wrapped in a
    // read-only one.
    val document = DocumentImpl(text, true)
    document.setReadOnly(true)

    val filter = createFilter(filterKind)
    val items = mutableListOf<Filter.ResultItem>()
    for (line in 0 until document.lineCount) {
      val start = document.getLineStartOffset(line)
      val lineText = EditorHyperlinkSupport.getLineText(document, line, true)
      val end = start + lineText.length

      val result = filter.applyFilter(lineText, end)
      if (result != null) {
        items.addAll(result.resultItems)
      }
    }
    // The heavy pass runs once over the whole document, and its items are appended after the
    // per-line results.
    if (filter.shouldRunHeavy()) {
      filter.applyHeavyFilter(document, 0, 0) { highlight ->
        items.addAll(highlight.resultItems)
      }
    }
    return items
  }

  private fun createFilter(filterKind: FilterKind): CompositeFilter {
    val project = session.project
    // All enables both groups. A kind that is none of these three produces a composite with no
    // filters.
    val addStackTrace = filterKind == FilterKind.StackTrace || filterKind == FilterKind.All
    val addConsoleFilters = filterKind == FilterKind.Console || filterKind == FilterKind.All
    val stackTraceFilters = if (addStackTrace) {
      AnalyzeStacktraceUtil.EP_NAME.getExtensions(project)
    }
    else {
      emptyList()
    }
    val consoleFilters = if (addConsoleFilters) {
      val providers = ConsoleFilterProvider.FILTER_PROVIDERS.extensionList
      providers.flatMap { it.getDefaultFilters(project).toList() }
    }
    else {
      emptyList()
    }
    return CompositeFilter(project, stackTraceFilters + consoleFilters)
  }

  private fun createModel(item: Filter.ResultItem, id: Long): FilterHighlighterModelBase? {
    val editorScheme = EditorColorsManager.getInstance().globalScheme
    // Followed-hyperlink attributes take precedence. Otherwise the key is recovered from the
    // global scheme and may be null.
    val key = when {
      item.followedHyperlinkAttributes != null -> CodeInsightColors.FOLLOWED_HYPERLINK_ATTRIBUTES
      else -> editorScheme.tryRecoverKey(item.highlightAttributes)
    }
    val hyperlinkInfo = item.hyperlinkInfo
    // A plain highlight with no recoverable key cannot be sent, so it is dropped with a warning. A
    // hyperlink instead falls back to HYPERLINK_ATTRIBUTES.
    if (hyperlinkInfo == null) {
      if (key == null) {
        LOG.warn("Could not find a TextAttributesKey for attributes: ${item.highlightAttributes}")
        return null
      }
      val properties = BackendHighlighterRegistrationsHost.createDefaultProperties(key)
      return FilterHighlighterModel(key.toModel(),
                                    id,
                                    properties,
                                    item.highlightStartOffset,
                                    item.highlightEndOffset)
    }

    val includeInOccurenceNavigation = hyperlinkInfo.includeInOccurenceNavigation()
    val textAttributeKey = key ?: CodeInsightColors.HYPERLINK_ATTRIBUTES
    val model = textAttributeKey.toModel()
    val properties = BackendHighlighterRegistrationsHost.createDefaultProperties(textAttributeKey)
    return FilterHyperlinkModel(includeInOccurenceNavigation,
                                model,
                                id,
                                properties,
                                item.highlightStartOffset,
                                item.highlightEndOffset)
  }

  private fun navigate(context: FilterNavigationContext) {
    ReadAction.nonBlocking<Filter.ResultItem?> {
      // The request's id is reused, so equality depends on the remaining fields such as offsets
      // and attributes. The first match wins, and a null result means nothing is navigated.
      calculateItems(context.text, context.filterKind).find { createModel(it, context.hyperlink.id) == context.hyperlink }
    }
      .expireWhen { serviceLifetime.isNotAlive }
      .withDocumentsCommitted(session.project)
      .finishOnUiThread(ModalityState.any()) { resultItem ->
        resultItem?.hyperlinkInfo?.navigate(session.project)
      }
      .submit(AppExecutorUtil.getAppExecutorService())
  }

  private fun applyFilter(lifetime: Lifetime, context: ApplyFilterContext): RdTask<List<FilterHighlighterModelBase>> {
    val task = RdTask<List<FilterHighlighterModelBase>>()
    ReadAction.nonBlocking {
      // Any exception is logged and turned into an empty list, so the task is still set instead of
      // failing.
      val models = runCatching {
        calculateItems(context.text, context.filterKind).mapNotNull { createModel(it, idCounter++) }
      }.getOrLogException(LOG) ?: emptyList()
      task.set(models)
    }
      .expireWhen { serviceLifetime.isNotAlive }
      .withDocumentsCommitted(session.project)
      .submit(AppExecutorUtil.getAppExecutorService())
    // The task is returned before computation finishes and is completed later from the executor
    // thread.
    return task
  }

  companion object {
    private val LOG = Logger.getInstance(BackendConsoleFilterHost::class.java)
  }
}
