/*
 * Carries one connection's parameters as an immutable value that kotlinx.serialization can encode
 * and decode.
 */
package com.jetbrains.codeWithMe.settings

import kotlinx.serialization.Serializable

/**
 * Only address is required, and any other field absent from the input deserializes to null.
 */
@Serializable
data class ConnectionParams2(
    val address: String,
    val username: String? = null,
    val token: String? = null,
    val path: String? = null,
    val sessionId: String? = null,
    val pin: String? = null
)
