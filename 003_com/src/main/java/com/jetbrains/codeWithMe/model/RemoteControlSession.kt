/*
 * Holds the host's text rendering settings in a property that stays null until it is set, and a
 * signal that delivers further lists of font metrics.
 */
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

/** A session of remote control of the host: the text rendering it reports to the client. */
class RemoteControlSession {
  val textRenderingProperties = Property<RemoteTextRenderingProperties?>(null)
  val additionalFontMetrics = Signal<List<FontMetrics>>()
}
