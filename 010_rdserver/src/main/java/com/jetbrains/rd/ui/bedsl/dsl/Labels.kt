/*
 * Makes labels and sets control margins in chainable form.
 */
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.BeMargin

fun label(text: String): BeLabel = BeLabel(text)

fun <T : BeControl> T.withMargin(margin: BeMargin): T {
  // Replaces any margin already set.
  this.margin = margin
  return this
}
