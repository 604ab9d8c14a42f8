package com.jetbrains.codeWithMe.model

/** A file on the client machine, by its path with '/' separators, as the host is told of it. */
data class RemoteFileAddress(val path: String)
