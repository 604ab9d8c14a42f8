// Stand-in for the host IDE platform's application holder: the host sets the application it creates.
package com.intellij.openapi.application

object ApplicationManager {
  @Volatile
  private var application: Application? = null

  @JvmStatic
  fun getApplication(): Application = application ?: synchronized(this) { application ?: com.intellij.openapi.application.impl.ApplicationImpl().also { application = it } }

  @JvmStatic
  fun setApplication(instance: Application) {
    application = instance
  }
}
