// Stand-in for the host IDE platform's frontend information: the key the application keeps its frontend type under.
package com.intellij.frontend

import com.intellij.openapi.util.Key

object FrontendApplicationInfo {
  private val FRONTEND_TYPE: Key<FrontendType> = Key.create("FrontendType")

  fun getFrontendTypeDataKey(): Key<FrontendType> = FRONTEND_TYPE
}
