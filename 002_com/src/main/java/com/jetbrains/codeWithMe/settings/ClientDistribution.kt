package com.jetbrains.codeWithMe.settings

import kotlinx.serialization.Serializable

/**
 * A set of metadata allowing to download, verify, run a specific client from a remote location.
 */
@Serializable
data class ClientDistribution(
  val productName: String,
  val productVersion: String,
  val clientUrl: ConnectionOptions? = null,
  val backupUrl: ConnectionOptions? = null,
  val clientArch: String,
  @Deprecated("Do not use, only compatibleClientUrl defines a unique ID for client", level = DeprecationLevel.ERROR)
  val clientOs: String,
  val buildNumber: String?,
  @Deprecated("Do not use, only compatibleJreUrl defines a unique ID for jre", level = DeprecationLevel.ERROR)
  val jreBuild: String?,
  val platform: ClientPlatform? = null,
  val modules: List<ConnectionOptions>,
  val symbolsUrl: ConnectionOptions? = null,
  val extras: Options? = null,
  val features: Set<Capability>,
  val checksum: String? = null,
  val signature: String? = null,
  val sourceUrl: ConnectionOptions? = null
)
