package com.jetbrains.rd.platform.codeWithMe.fingerprint

import kotlinx.serialization.Serializable

/** Marks a session: written to the log folder of each side so that the logs of one session can be matched. */
@Serializable
data class Fingerprint(val fingerprint: String)
