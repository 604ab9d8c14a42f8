package com.jetbrains.rd.ide.model

/** An icon of the host as a client draws it: its size and its pixels, row by row, as ARGB values. */
class IconModel(val width: Int, val height: Int, val pixels: IntArray)
