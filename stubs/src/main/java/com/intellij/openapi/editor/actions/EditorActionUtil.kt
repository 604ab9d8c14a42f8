// Stand-in for the host IDE platform's editor action helpers: the group ids that merge typing and deleting for undo.
package com.intellij.openapi.editor.actions

object EditorActionUtil {
  @JvmField
  val EDIT_COMMAND_GROUP: Any = Any()

  @JvmField
  val DELETE_COMMAND_GROUP: Any = Any()
}
