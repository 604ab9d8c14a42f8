package com.jetbrains.codeWithMe.settings

import kotlinx.serialization.Serializable

/** A network endpoint of a product or connection; no file reads its parts. */
@Serializable
class Endpoint
