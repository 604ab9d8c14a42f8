package com.intellij.platform.split.connection.controlCenterTab.state

import kotlin.time.DurationUnit

/** A stored duration setting of the widget. */
class ConnectionConfigDurationStateProperty(var value: Long = 0, var unit: DurationUnit = DurationUnit.MILLISECONDS)
