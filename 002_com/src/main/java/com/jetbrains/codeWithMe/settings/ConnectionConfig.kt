package com.jetbrains.codeWithMe.settings

import kotlinx.serialization.Serializable

@Serializable
data class ConnectionConfig(
    val name: String,
    val host: String,
    val role: Role,
    val displayName: String? = null,
    val remoteId: String? = null,
    val clientKey: ConnectionOptions,
    val serverKey: ConnectionOptions,
    val guest: Boolean = false,
    val extraKeys: List<ConnectionOptions>? = null,
    val fallbackKey: ConnectionOptions? = null,
    val options: Options? = null,
    val capabilities: Set<Capability>? = null,
    val verified: Boolean? = null,
    val description: String? = null,
    val properties: Map<String, String>? = null,
    val locale: String? = null,
    val autoConnect:Boolean? = null
)
