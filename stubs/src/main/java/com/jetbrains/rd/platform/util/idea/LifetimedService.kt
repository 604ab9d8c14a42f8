// Stand-in for the host IDE platform's service with an rd lifetime: the lifetime ends when the service is disposed.
package com.jetbrains.rd.platform.util.idea

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

abstract class LifetimedService {
  private val serviceLifetimeDefinition = LifetimeDefinition()

  val serviceLifetime: Lifetime
    get() = serviceLifetimeDefinition

  open fun dispose() {
    serviceLifetimeDefinition.terminate()
  }
}
