package com.jetbrains.thinclient.connection.errors

/** The host declined the connection, for [reason]. */
class HandshakeRejectedException(reason: String) : Exception(reason)
