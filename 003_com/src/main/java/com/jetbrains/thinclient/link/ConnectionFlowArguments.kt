package com.jetbrains.thinclient.link

import java.net.URI

/** Who connects to which link. */
data class ConnectionFlowArguments(val userName: String, val url: URI)
