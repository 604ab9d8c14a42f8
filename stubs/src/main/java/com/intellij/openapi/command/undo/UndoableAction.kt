// Stand-in for the host IDE platform's undoable action: what it undoes and redoes, and the documents it touches.
package com.intellij.openapi.command.undo

interface UndoableAction {
  val affectedDocuments: Array<DocumentReference>?
  val isGlobal: Boolean

  fun undo()

  fun redo()
}
