// Stand-in for the host IDE platform's PSI helpers.
package com.intellij.psi.util

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiFileSystemItem
import com.intellij.psi.PsiManager

object PsiUtilCore {
  /**
   * Finds only registered items, unlike the platform's PSI lookup.
   */
  @JvmStatic
  fun findFileSystemItem(project: Project?, file: VirtualFile?): PsiFileSystemItem? =
    if (project == null || file == null) null else PsiManager.getInstance(project).findItem(file)
}
