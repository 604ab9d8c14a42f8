/*
 * Declares a tree grid control: a hidden root line and its display settings.
 */
package com.jetbrains.ide.model.uiautomation

/** A tree of lines; the top lines are the children of the [fakeRoot], which is not shown. */
class BeTreeGrid : BeControl() {
  val fakeRoot: BeTreeGridLine = BeTreeGridLine()
  val configuration: BeTreeGridConfiguration = BeTreeGridConfiguration()
}
