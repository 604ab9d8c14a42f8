// Stand-in for the host IDE platform's filter that runs several filters and joins their results.
package com.intellij.execution.filters

import com.intellij.openapi.editor.Document
import com.intellij.openapi.project.Project
import java.util.function.Consumer

/**
 * project is unused in this stub; the platform uses it to skip filters that are not dumb-aware
 * while indexing runs.
 */
class CompositeFilter(project: Project, private val filters: List<Filter>) : Filter, FilterMixin {
  override fun applyFilter(line: String, entireLength: Int): Filter.Result? {
    val items = filters.mapNotNull { it.applyFilter(line, entireLength) }.flatMap { it.resultItems }
    return if (items.isEmpty()) null else Filter.Result(items)
  }

  override fun shouldRunHeavy(): Boolean = filters.any { it is FilterMixin && it.shouldRunHeavy() }

  override fun applyHeavyFilter(copiedFragment: Document, startOffset: Int, startLineNumber: Int,
                                consumer: Consumer<in FilterMixin.AdditionalHighlight>) {
    for (filter in filters) {
      if (filter is FilterMixin && filter.shouldRunHeavy()) filter.applyHeavyFilter(copiedFragment, startOffset, startLineNumber, consumer)
    }
  }
}
