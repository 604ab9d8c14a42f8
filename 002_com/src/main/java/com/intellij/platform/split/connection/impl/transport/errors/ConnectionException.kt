package com.intellij.platform.split.connection.impl.transport.errors

import java.io.IOException

/** No transport could be made for a connection. */
class ConnectionException(message: String) : IOException(message)
