// Stand-in for the host IDE platform's string helpers.
@file:JvmName("StringsKt")

package com.intellij.util.text

/** Null for an empty string, and for a blank one when [nullizeSpaces] is set; the string otherwise. */
fun String?.nullize(nullizeSpaces: Boolean = false): String? =
  if (this == null || isEmpty() || (nullizeSpaces && isBlank())) null else this
