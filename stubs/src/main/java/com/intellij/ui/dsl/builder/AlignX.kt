// Stand-in for the host IDE platform's UI form builder: a cell's horizontal alignment (this form lays out without it).
package com.intellij.ui.dsl.builder

enum class AlignX { LEFT, CENTER, RIGHT, FILL }
