/*
 * Publishes one top-level logger, obtained for SocketTransport, as a static member of
 * ConnectionLogHolder for Java callers.
 */
@file:JvmName("ConnectionLogHolder")

package com.intellij.platform.split.connection.socket

import com.intellij.openapi.diagnostic.Logger

val LOG: Logger = Logger.getInstance(SocketTransport::class.java)
