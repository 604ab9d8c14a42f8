// Stand-in for the host IDE platform's agreement version: major.minor, or unknown.
package com.intellij.ide.gdpr

class Version(private val major: Int, private val minor: Int) {
  val isUnknown: Boolean
    get() = major < 0

  override fun toString(): String = "$major.$minor"

  companion object {
    @JvmField
    val UNKNOWN: Version = Version(-1, -1)
  }
}
