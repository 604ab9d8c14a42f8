// Stand-in for the host IDE platform's directory in the PSI.
package com.intellij.psi

interface PsiDirectory : PsiFileSystemItem {
  override val containingFile: PsiFile?
    get() = null
}
