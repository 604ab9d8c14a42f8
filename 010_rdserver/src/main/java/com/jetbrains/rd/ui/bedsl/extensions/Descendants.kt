/*
 * Lazily walks a control tree, each parent before its children, and narrows the walk to one
 * control class.
 */
package com.jetbrains.rd.ui.bedsl.extensions

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeTreeGrid
import com.jetbrains.ide.model.uiautomation.BeTreeGridLine

/** This control and, depth first, the controls it holds: a grid's elements, a tree grid's lines and their children. */
fun BeControl.descendants(): Sequence<BeControl> = sequence {
  yield(this@descendants)
  val children = when (val control = this@descendants) {
    is BeGrid -> control.elements.toList()
    is BeTreeGrid -> control.fakeRoot.children.toList()
    is BeTreeGridLine -> control.children.toList()
    else -> emptyList()
  }
  // Yields children in list order: a grid holding line a (with child c) and then b gives grid, a,
  // c, b. A tree grid's fake root is never yielded itself.
  for (child in children) yieldAll(child.descendants())
}

fun <T : BeControl> BeControl.descendantsOfType(type: Class<T>): Sequence<T> = descendants().filterIsInstance(type)
