// Stand-in for the host IDE platform's main toolbar colours: a hovered or pressed button is a shade darker.
@file:JvmName("HeaderBackground")

package com.intellij.openapi.wm.impl.customFrameDecorations.header.toolbar

import com.intellij.openapi.actionSystem.ActionButtonComponent
import java.awt.Color
import javax.swing.JComponent

fun getHeaderBackgroundColor(component: JComponent, state: Int): Color {
  val background = component.parent?.background ?: component.background
  return if (state == ActionButtonComponent.PUSHED) background.darker().darker() else background.darker()
}
