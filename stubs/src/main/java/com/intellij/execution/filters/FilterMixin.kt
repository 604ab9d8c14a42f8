// Stand-in for the host IDE platform's console filter that also runs a slow pass over a whole document.
package com.intellij.execution.filters

import com.intellij.openapi.editor.Document
import java.util.function.Consumer

interface FilterMixin {
  fun shouldRunHeavy(): Boolean

  fun applyHeavyFilter(copiedFragment: Document, startOffset: Int, startLineNumber: Int, consumer: Consumer<in AdditionalHighlight>)

  class AdditionalHighlight(val resultItems: List<Filter.ResultItem>)
}
