// Stand-in for the host IDE platform's common context data keys.
package com.intellij.openapi.actionSystem

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.pom.Navigatable

/**
 * Only four of the platform's keys, under the same names.
 */
object CommonDataKeys {
  @JvmField
  val PROJECT: DataKey<Project> = DataKey.create("project")

  @JvmField
  val NAVIGATABLE_ARRAY: DataKey<Array<out Navigatable>> = DataKey.create("NavigatableArray")

  @JvmField
  val VIRTUAL_FILE: DataKey<VirtualFile> = DataKey.create("virtualFile")

  @JvmField
  val VIRTUAL_FILE_ARRAY: DataKey<Array<out VirtualFile>> = DataKey.create("virtualFileArray")
}
