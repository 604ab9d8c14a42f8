package com.jetbrains.codeWithMe.settings

import kotlinx.serialization.Serializable

/** A feature a client, product or connection supports; no file names one. */
@Serializable
enum class Capability
