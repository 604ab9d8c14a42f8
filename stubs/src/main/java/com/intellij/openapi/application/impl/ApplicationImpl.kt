// Stand-in for the host IDE platform's application implementation: the application the program runs.
package com.intellij.openapi.application.impl

import com.intellij.openapi.application.Application

open class ApplicationImpl : Application()
