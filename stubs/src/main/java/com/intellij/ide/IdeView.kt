// Stand-in for the host IDE platform's view that new elements are created in: its directories.
package com.intellij.ide

import com.intellij.psi.PsiDirectory

interface IdeView {
  fun getDirectories(): Array<PsiDirectory>

  fun getOrChooseDirectory(): PsiDirectory?
}
