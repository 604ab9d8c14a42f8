package com.jetbrains.ide.model.uiautomation

/** A link with its text: it opens [url], or runs [onClick] when the link has no URL. */
class BeLink(val text: String, val url: String?, val onClick: (() -> Unit)?) : BeControl()
