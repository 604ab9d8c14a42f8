package com.jetbrains.rdserver.clipboard

import com.jetbrains.codeWithMe.model.RemoteFileAddress

/** The address of the client file at this local path. */
fun String.toRemoteFileAddress(): RemoteFileAddress = RemoteFileAddress(replace('\\', '/'))
