// Stand-in for the host IDE platform's PSI of a project: the files and directories registered for their virtual files.
package com.intellij.psi

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import java.util.concurrent.ConcurrentHashMap

class PsiManager {
  private val items = ConcurrentHashMap<VirtualFile, PsiFileSystemItem>()

  fun register(item: PsiFileSystemItem) {
    items[item.virtualFile] = item
  }

  fun findItem(file: VirtualFile): PsiFileSystemItem? = items[file]

  companion object {
    @JvmStatic
    fun getInstance(project: Project): PsiManager = project.getService(PsiManager::class.java)
  }
}
