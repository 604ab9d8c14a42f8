package com.jetbrains.codeWithMe.settings

import kotlinx.serialization.Serializable

/** A feature a client, product or connection supports; no file names one yet. */
@Serializable
enum class Capability
