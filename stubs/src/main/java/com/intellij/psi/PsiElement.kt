// Stand-in for the host IDE platform's element of a parsed file tree.
package com.intellij.psi

import com.intellij.openapi.project.Project

interface PsiElement {
  val project: Project
  val containingFile: PsiFile?

  fun delete()
}
