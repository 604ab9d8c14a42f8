package com.jetbrains.rd.ide.model

/** A page's request for a resource, which the host answers. */
data class RdCefResourceRequest(val request: RdCefRequest, val frame: RdCefFrame?)
