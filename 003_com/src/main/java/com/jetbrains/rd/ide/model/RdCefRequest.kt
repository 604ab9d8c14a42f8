package com.jetbrains.rd.ide.model

/** A request of a page in the embedded browser. */
data class RdCefRequest(val url: String, val method: String, val headers: List<RdCefHeader>)
