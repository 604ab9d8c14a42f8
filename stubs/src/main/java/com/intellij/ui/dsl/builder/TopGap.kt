// Stand-in for the host IDE platform's UI form builder: a gap above a row (this form lays out without it).
package com.intellij.ui.dsl.builder

enum class TopGap { SMALL, MEDIUM }
