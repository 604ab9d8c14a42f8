package com.jetbrains.rdserver.lux.services

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.jetbrains.rdserver.lux.adapter.LuxGraphicsAdapter

/** The connection of [session]'s client that the host's Lux windows are shown on while [lifetime] lives. */
class LuxHostConnection(val lifetime: Lifetime, val session: ClientAppSession) {
  /** The graphics adapter that draws [adapter]'s window onto [model] for this client; its owner disposes it when [lifetime] ends. */
  fun bindAdapter(lifetime: Lifetime, adapter: LuxComponentAdapter, model: LxPanel): LuxGraphicsAdapter =
    LuxGraphicsAdapter(this, adapter)
}
