// Stand-in for the host IDE platform's product checks: the product is named by the idea.platform.prefix property.
package com.intellij.util

object PlatformUtils {
  private val platformPrefix: String
    get() = System.getProperty("idea.platform.prefix", "idea")

  @JvmStatic
  fun isCLion(): Boolean = platformPrefix == "CLion"

  @JvmStatic
  fun isAppCode(): Boolean = platformPrefix == "AppCode"
}
