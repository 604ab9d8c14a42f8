/*
 * Defines the console filter protocol: a client calls applyFilter with a text and a filter kind
 * and gets back highlighters, some of them hyperlinks, and fires navigate with one hyperlink to
 * follow it. The model reaches clients as an extension of Solution.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Signal

// Protocol models of the console filters the host runs for the clients' consoles.

enum class FilterKind { StackTrace, Console, All }

data class TextAttributesKeyModel(val externalName: String)

data class HighlighterProperties(val attributesKey: TextAttributesKeyModel, val layer: Int)

/**
 * Shared by plain highlighters and hyperlinks, so applyFilter can return both in one list.
 */
abstract class FilterHighlighterModelBase {
  abstract val attributesKey: TextAttributesKeyModel
  abstract val id: Long
  abstract val properties: HighlighterProperties
  abstract val startOffset: Int
  abstract val endOffset: Int
}

data class FilterHighlighterModel(
  override val attributesKey: TextAttributesKeyModel,
  override val id: Long,
  override val properties: HighlighterProperties,
  override val startOffset: Int,
  override val endOffset: Int
) : FilterHighlighterModelBase()

data class FilterHyperlinkModel(
  val includeInOccurenceNavigation: Boolean,
  override val attributesKey: TextAttributesKeyModel,
  override val id: Long,
  override val properties: HighlighterProperties,
  override val startOffset: Int,
  override val endOffset: Int
) : FilterHighlighterModelBase()

data class ApplyFilterContext(val text: String, val filterKind: FilterKind)

/**
 * Repeats the text and kind the hyperlink was found under, along with the hyperlink itself.
 */
data class FilterNavigationContext(val text: String, val filterKind: FilterKind, val hyperlink: FilterHyperlinkModel)

/** Clients ask for the highlighters of a console text, and to follow one of its hyperlinks. */
class FilterProviderModel {
  val navigate: Signal<FilterNavigationContext> = Signal()
  val applyFilter: RdCall<ApplyFilterContext, List<FilterHighlighterModelBase>> = RdCall()
}

/**
 * Built through protocolExtension with the model class and its constructor.
 */
val Solution.filterProviderModel: FilterProviderModel
  get() = protocolExtension(this, FilterProviderModel::class, ::FilterProviderModel)
