// Stand-in for the host IDE platform's application info: this host is a release build, no early-access one;
// it names itself plainly and has no product code.
package com.intellij.openapi.application.impl

import com.intellij.openapi.application.ex.ApplicationInfoEx
import com.intellij.openapi.util.BuildNumber

class ApplicationInfoImpl private constructor() : ApplicationInfoEx() {
  val isEAP: Boolean
    get() = false

  override fun getVersionName(): String = "IDE"

  override fun getBuild(): BuildNumber = BuildNumber("", "1.0")

  companion object {
    private val instance = ApplicationInfoImpl()

    @JvmStatic
    fun getShadowInstance(): ApplicationInfoImpl = instance
  }
}
