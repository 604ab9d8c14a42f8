// Stand-in for the host IDE platform's UI form builder: a gap right of a cell (this form lays out without it).
package com.intellij.ui.dsl.builder

enum class RightGap { SMALL, COLUMNS }
