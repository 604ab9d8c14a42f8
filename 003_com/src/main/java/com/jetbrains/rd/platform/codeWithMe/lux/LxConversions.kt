/*
 * Copies coordinates and sizes field by field, so converting a value there and back gives an equal
 * value; only a custom cursor comes back as the default one.
 */
package com.jetbrains.rd.platform.codeWithMe.lux

import com.jetbrains.rd.ide.model.LxCursor
import com.jetbrains.rd.ide.model.LxPoint
import com.jetbrains.rd.ide.model.LxRectangle
import com.jetbrains.rd.ide.model.LxSize
import java.awt.Cursor
import java.awt.Dimension
import java.awt.Point
import java.awt.Rectangle

// Conversions between AWT geometry and cursors and their protocol models; the host calls the extension forms.

fun Point.toLx(): LxPoint = LxPoint(x, y)

fun Dimension.toLx(): LxSize = LxSize(width, height)

fun Rectangle.toLx(): LxRectangle = LxRectangle(x, y, width, height)

/** A custom cursor goes as the default one. */
fun Cursor.toLx(): LxCursor = LxCursor(if (type == Cursor.CUSTOM_CURSOR) Cursor.DEFAULT_CURSOR else type)

/**
 * Needed because this function and the extension form would otherwise both compile to a static
 * toLx that takes a Point.
 */
@JvmName("pointToLx")
fun toLx(point: Point): LxPoint = point.toLx()

@JvmName("dimensionToLx")
fun toLx(size: Dimension): LxSize = size.toLx()

fun LxPoint.fromLxInt(): Point = Point(x, y)

fun fromLx(size: LxSize): Dimension = Dimension(size.width, size.height)

fun fromLx(bounds: LxRectangle): Rectangle = Rectangle(bounds.x, bounds.y, bounds.width, bounds.height)

/**
 * An id outside AWT's predefined range makes this throw.
 */
fun fromLx(cursor: LxCursor): Cursor = Cursor.getPredefinedCursor(cursor.type)
