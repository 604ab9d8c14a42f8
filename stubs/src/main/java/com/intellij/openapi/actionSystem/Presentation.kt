// Stand-in for the host IDE platform's action presentation: the icon and text an action is shown with.
package com.intellij.openapi.actionSystem

import javax.swing.Icon

class Presentation {
  var icon: Icon? = null
  var text: String? = null

  fun clone(): Presentation = Presentation().also { it.copyFrom(this) }

  fun copyFrom(presentation: Presentation) {
    icon = presentation.icon
    text = presentation.text
  }
}
