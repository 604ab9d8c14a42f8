// Stand-in for the host IDE platform's rd constants: the characters a user name shown to others may not hold.
package com.jetbrains.rd.platform

object RdConstants {
  /** Control characters and the line and paragraph separators. */
  val notAllowedNameCharactersRegex: Regex = Regex("[\\p{Cntrl}\\u2028\\u2029]")
}
