package com.jetbrains.codeWithMe.settings

import kotlinx.serialization.KSerializer

/** Gives access to the generated serializer of [ConnectionParams]. */
object ConnectionParamsSerializerAccess {
  /**
   * Callers see only the KSerializer interface, not the concrete serializer type.
   */
  fun serializer(): KSerializer<ConnectionParams> = ConnectionParamsSerializer
}
