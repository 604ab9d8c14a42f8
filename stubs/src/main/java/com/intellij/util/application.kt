// Stand-in for the host IDE platform's shorthand for the running application.
@file:JvmName("ApplicationUtil")

package com.intellij.util

import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager

val application: Application
  get() = ApplicationManager.getApplication()

@JvmName("applicationInstance")
fun getApplication(): Application = ApplicationManager.getApplication()
