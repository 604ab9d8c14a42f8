// Stand-in for the host IDE platform's project: a folder opened by the host, with its own services and user data.
package com.intellij.openapi.project

import com.intellij.openapi.components.ComponentManager
import com.intellij.openapi.util.UserDataHolder
import com.intellij.openapi.util.UserDataHolderBase

open class Project(val name: String, val basePath: String?) : ComponentManager(), UserDataHolder by UserDataHolderBase() {
  /** A project opened by this host stays open while the program runs. */
  val isDisposed: Boolean
    get() = false
}
