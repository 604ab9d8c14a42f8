package com.intellij.platform.split.connection.q.m

/** A connection failure the client retries after. */
open class q(message: String?, cause: Throwable? = null) : Exception(message, cause)
