// Stand-in for the host IDE platform's context data keys of its editing actions.
package com.intellij.openapi.actionSystem

import com.intellij.ide.CopyProvider
import com.intellij.ide.CutProvider
import com.intellij.ide.DeleteProvider
import com.intellij.ide.PasteProvider
import com.intellij.openapi.vfs.VirtualFile

/**
 * Only five keys; VIRTUAL_FILE_ARRAY is the same object as in CommonDataKeys.
 */
object PlatformDataKeys {
  @JvmField
  val COPY_PROVIDER: DataKey<CopyProvider> = DataKey.create("copyProvider")

  @JvmField
  val CUT_PROVIDER: DataKey<CutProvider> = DataKey.create("cutProvider")

  @JvmField
  val PASTE_PROVIDER: DataKey<PasteProvider> = DataKey.create("pasteProvider")

  @JvmField
  val DELETE_ELEMENT_PROVIDER: DataKey<DeleteProvider> = DataKey.create("deleteElementProvider")

  @JvmField
  val VIRTUAL_FILE_ARRAY: DataKey<Array<out VirtualFile>> = CommonDataKeys.VIRTUAL_FILE_ARRAY
}
