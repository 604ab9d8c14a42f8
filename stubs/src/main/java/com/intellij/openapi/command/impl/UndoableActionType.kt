// Stand-in for the host IDE platform's kinds of undoable actions.
package com.intellij.openapi.command.impl

enum class UndoableActionType { START_MARK, FINISH_MARK, EDITOR_TEXT_CHANGE, OTHER }
