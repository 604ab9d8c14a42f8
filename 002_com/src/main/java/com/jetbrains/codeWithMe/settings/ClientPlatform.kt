package com.jetbrains.codeWithMe.settings

import kotlinx.serialization.Serializable

/** The platform a client distribution is built for; no file reads its parts. */
@Serializable
class ClientPlatform
