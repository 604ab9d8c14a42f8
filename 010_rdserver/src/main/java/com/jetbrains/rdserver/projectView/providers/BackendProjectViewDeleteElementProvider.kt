/*
 * Deletes the selected PSI elements in one write command, and reports that it can delete whenever
 * the selection array is non-empty.
 */
package com.jetbrains.rdserver.projectView.providers

import com.intellij.ide.DeleteProvider
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.LangDataKeys
import com.intellij.openapi.command.WriteCommandAction

/** Deletes the PSI elements selected in a client's project view. */
internal object BackendProjectViewDeleteElementProvider : DeleteProvider {
  override fun deleteElement(dataContext: DataContext) {
    val elements = dataContext.getData(LangDataKeys.PSI_ELEMENT_ARRAY) ?: return
    // An empty array has no first element to take the project from.
    if (elements.isEmpty()) return
    // All elements are deleted under the first element's project inside a single write command.
    WriteCommandAction.runWriteCommandAction(elements.first().project, Runnable {
      elements.forEach { it.delete() }
    })
  }

  override fun canDeleteElement(dataContext: DataContext): Boolean = !dataContext.getData(LangDataKeys.PSI_ELEMENT_ARRAY).isNullOrEmpty()
}
