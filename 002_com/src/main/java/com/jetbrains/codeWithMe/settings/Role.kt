package com.jetbrains.codeWithMe.settings

import kotlinx.serialization.Serializable

/** Which side of a shared session a connection configuration is for. */
@Serializable
enum class Role { HOST, GUEST }
