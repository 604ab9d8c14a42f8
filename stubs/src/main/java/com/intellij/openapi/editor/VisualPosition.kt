// Stand-in for the host IDE platform's visual position in an editor: a line and column as shown.
package com.intellij.openapi.editor

class VisualPosition(val line: Int, val column: Int, val leansRight: Boolean = false)
