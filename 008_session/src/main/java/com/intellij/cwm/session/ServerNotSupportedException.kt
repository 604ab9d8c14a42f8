package com.intellij.cwm.session

import java.io.IOException

/** The session server does not know a call: it answered that the endpoint is not found. */
class ServerNotSupportedException(message: String, cause: Throwable) : IOException(message, cause)
