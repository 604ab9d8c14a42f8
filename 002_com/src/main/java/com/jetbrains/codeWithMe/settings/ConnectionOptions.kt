package com.jetbrains.codeWithMe.settings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** A downloadable location or key of a connection; no file reads its parts. */
@Serializable
class ConnectionOptions

/** The generated serializer of [ConnectionOptions], under the name [ConfigSerializer] uses. */
object ConnectionOptionsSerializer : KSerializer<ConnectionOptions> by ConnectionOptions.serializer()
