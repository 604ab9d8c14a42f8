/*
 * Declares how this side's font metrics are sent to a remote session, with a logger for the
 * implementations.
 */
package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.diagnostic.logger
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Graphics2D

/**
 * One logger for the module, named after the interface.
 */
internal val logger = logger<ThinClientFontMetricsReporterBase>()

/** Reports the font metrics of this side to a remote control session. */
interface ThinClientFontMetricsReporterBase {
  // Ties reporting for session to lifetime, so it lasts only as long as lifetime does.
  fun initialize(lifetime: Lifetime, session: RemoteControlSession)

  /** Called when text was drawn with a width the metrics reported so far did not predict. */
  fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D)
}
