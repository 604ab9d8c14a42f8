// Stand-in for the host IDE platform's application holder: the application is made on first use.
package com.intellij.openapi.application

object ApplicationManager {
  @Volatile
  private var application: Application? = null

  /**
   * Makes an application on first call, where the platform only returns the one it was given.
   */
  @JvmStatic
  fun getApplication(): Application = application ?: synchronized(this) { application ?: com.intellij.openapi.application.impl.ApplicationImpl().also { application = it } }
}
