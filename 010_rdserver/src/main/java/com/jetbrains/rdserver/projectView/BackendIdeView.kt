/*
 * Derives the target directories for new elements from a selection read on each call.
 */
package com.jetbrains.rdserver.projectView

import com.intellij.ide.IdeView
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiFileSystemItem

/** The view new elements are created in for a client's project view: the selected directories, or those of the selected files. */
class BackendIdeView(private val selectedItems: () -> List<PsiFileSystemItem>?) : IdeView {
  /**
   * Files map to their containing directory, and a null directory is dropped. Duplicates are
   * removed, so two files in one folder yield one directory.
   */
  override fun getDirectories(): Array<PsiDirectory> =
    selectedItems().orEmpty().mapNotNull { it as? PsiDirectory ?: (it as? PsiFile)?.containingDirectory }.distinct().toTypedArray()

  /**
   * Zero or several directories give null.
   */
  override fun getOrChooseDirectory(): PsiDirectory? = getDirectories().singleOrNull()
}
