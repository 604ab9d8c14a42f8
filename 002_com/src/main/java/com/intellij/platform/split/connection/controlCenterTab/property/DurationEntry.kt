package com.intellij.platform.split.connection.controlCenterTab.property

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** A duration as the widget edits it: the typed number and its unit. */
data class DurationEntry(val value: String, val unit: DurationUnit) {
  /** The duration, or null while the typed text is not a number. */
  fun toKotlinDurationOrNull(): Duration? = value.toLongOrNull()?.toDuration(unit)
}
