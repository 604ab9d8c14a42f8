package com.jetbrains.codeWithMe.settings

import kotlinx.serialization.Serializable

/** The credentials a connection signs in with; no file reads their parts. */
@Serializable
class Credentials
