package com.jetbrains.rd.ide.model

/** A frame of a page in the embedded browser. */
data class RdCefFrame(val id: String, val url: String)
