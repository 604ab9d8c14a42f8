package com.jetbrains.thinclient.connection

import java.net.URI

/** Where the client connects to: the link of the host. */
data class ConnectionSettings(val url: URI)
