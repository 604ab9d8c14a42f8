package com.jetbrains.thinclient

import java.text.MessageFormat

/** The thin client's messages; with no message file bundled, a key is its own text. */
object PlatformFrontendSplitBundle {
  fun message(key: String, vararg params: Any?): String =
    if (params.isEmpty()) key else MessageFormat.format(key, *params)
}
