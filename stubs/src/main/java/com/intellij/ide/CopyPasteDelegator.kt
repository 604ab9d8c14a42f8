// Stand-in for the host IDE platform's copy, cut and paste of the selected PSI elements of a component:
// copied or cut elements are kept here; this host has no place to paste them to.
package com.intellij.ide

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement
import javax.swing.JComponent

open class CopyPasteDelegator(project: Project, keyReceiver: JComponent) {
  /**
   * Kept in this delegator only; the platform's delegator puts copied elements on the IDE
   * clipboard, where other views can paste them.
   */
  private var clipboard: List<PsiElement> = emptyList()

  open fun getSelectedElements(dataContext: DataContext): Array<out PsiElement> = emptyArray()

  val copyProvider: CopyProvider = object : CopyProvider {
    override fun performCopy(dataContext: DataContext) {
      clipboard = getSelectedElements(dataContext).toList()
    }

    override fun isCopyEnabled(dataContext: DataContext): Boolean = getSelectedElements(dataContext).isNotEmpty()
  }

  val cutProvider: CutProvider = object : CutProvider {
    override fun performCut(dataContext: DataContext) {
      clipboard = getSelectedElements(dataContext).toList()
    }

    override fun isCutEnabled(dataContext: DataContext): Boolean = getSelectedElements(dataContext).isNotEmpty()
  }

  val pasteProvider: PasteProvider = object : PasteProvider {
    override fun performPaste(dataContext: DataContext) {}

    override fun isPasteEnabled(dataContext: DataContext): Boolean = clipboard.isNotEmpty()
  }
}
