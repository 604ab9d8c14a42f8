package com.intellij.platform.split.connection.network.turn

import java.io.IOException

/** A TURN request that failed. */
class TurnError(message: String, cause: Throwable? = null) : IOException(message, cause)
