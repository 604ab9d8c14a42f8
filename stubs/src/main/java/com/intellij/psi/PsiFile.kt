// Stand-in for the host IDE platform's parsed file.
package com.intellij.psi

interface PsiFile : PsiFileSystemItem {
  val containingDirectory: PsiDirectory?

  override val containingFile: PsiFile?
    get() = this
}
