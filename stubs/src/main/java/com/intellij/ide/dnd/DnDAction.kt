// Stand-in for the host IDE platform's drag-and-drop action: what a drop does with what is dragged.
package com.intellij.ide.dnd

enum class DnDAction { COPY, MOVE }
