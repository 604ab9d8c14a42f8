// Stand-in for the host IDE platform's extended application holder: this host runs no integration tests.
package com.intellij.openapi.application.ex

object ApplicationManagerEx {
  @JvmStatic
  fun isInIntegrationTest(): Boolean = false
}
