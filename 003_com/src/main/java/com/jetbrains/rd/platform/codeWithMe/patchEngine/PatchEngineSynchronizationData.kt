package com.jetbrains.rd.platform.codeWithMe.patchEngine

import kotlinx.serialization.Serializable

/** Sent along with a call: the number of the last request the frontend queued, for the backend to wait for. */
@Serializable
data class PatchEngineSynchronizationData(val lastRequestNumber: Long)
