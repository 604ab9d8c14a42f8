// Stand-in for the host IDE platform's module lookup: the module whose content root holds the element's file.
package com.intellij.openapi.module

import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFileSystemItem

object ModuleUtilCore {
  @JvmStatic
  fun findModuleForPsiElement(element: PsiElement): Module? {
    val path = ((element as? PsiFileSystemItem) ?: element.containingFile)?.virtualFile?.path ?: return null
    // List order decides between nested roots here; the platform takes the innermost one.
    return ModuleManager.getInstance(element.project).modules.firstOrNull { path == it.contentRootPath || path.startsWith(it.contentRootPath + "/") }
  }
}
