package com.jetbrains.ide.model.uiautomation

/** A width and a height, unscaled. */
data class BeSize(val width: Int, val height: Int)
