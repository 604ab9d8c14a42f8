/*
 * Describes a product as kotlinx.serialization data: its name, version, download URLs, capability
 * modules and optional host endpoints.
 */
package com.jetbrains.codeWithMe.settings

import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent when decoding, and any Kotlin source that reads the
 * deprecated build fields fails to compile.
 */
@Serializable
data class ProductInfo(
  val name: String,
  val version: String,
  @Deprecated("Do not use, only compatibleClientUrl defines a unique ID for client", level = DeprecationLevel.ERROR)
  val clientBuild: String,
  val compatibleClientUrl: String?,
  @Deprecated("Do not use, only compatibleJreUrl defines a unique ID for jre", level = DeprecationLevel.ERROR)
  val jreBuild: String?,
  val modules: kotlin.collections.Set<Capability>,
  val hosts: kotlin.collections.List<Endpoint>? = null,
  val compatibleJreUrl: String? = null,
  val jreUrl: String? = null,
)
