// Stand-in for the host IDE platform's application: the service container of the running program.
package com.intellij.openapi.application

import com.intellij.openapi.components.ComponentManager

open class Application : ComponentManager()
