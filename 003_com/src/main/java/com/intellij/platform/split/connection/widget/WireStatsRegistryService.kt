/*
 * Application-level registry of the wires the connection widget reads: a wire is added when it is
 * registered and removed when its lifetime terminates. CopyOnWriteArrayList lets readers iterate
 * while other threads add or remove wires.
 */
package com.intellij.platform.split.connection.widget

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.Service
import com.intellij.platform.split.connection.o.A
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

/** The wires the connection widget shows statistics of: each one while its lifetime lasts. */
@Service(Service.Level.APP)
class WireStatsRegistryService {
  private val wires = CopyOnWriteArrayList<A>()

  fun registerWire(lifetime: Lifetime, wire: A) {
    wires.add(wire)
    // A wire registered twice is in the list twice; each termination removes one occurrence.
    lifetime.onTermination { wires.remove(wire) }
  }

  companion object {
    fun getInstance(): WireStatsRegistryService =
      ApplicationManager.getApplication().getService(WireStatsRegistryService::class.java)
  }
}
