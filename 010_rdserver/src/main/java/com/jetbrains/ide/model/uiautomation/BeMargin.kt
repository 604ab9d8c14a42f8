package com.jetbrains.ide.model.uiautomation

/** The space around a control, in each direction. */
data class BeMargin(val left: Int, val top: Int, val right: Int, val bottom: Int)
