package com.jetbrains.codeWithMe.settings

import kotlinx.serialization.KSerializer

/** Gives access to the generated serializer of [Op]. */
object OpSerializerAccess {
  /**
   * Exposes only KSerializer<Op>, keeping the concrete serializer's type out of callers' view.
   */
  fun serializer(): KSerializer<Op> = OpSerializer
}
