package com.intellij.platform.split.connection.q.m

/** A connection failure the client gives up on. */
open class m(message: String?, cause: Throwable? = null) : Exception(message, cause)
