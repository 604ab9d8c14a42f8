// Stand-in for the host IDE platform's logical position in an editor: a line and column of its text.
package com.intellij.openapi.editor

class LogicalPosition(val line: Int, val column: Int, val leansForward: Boolean = false)
