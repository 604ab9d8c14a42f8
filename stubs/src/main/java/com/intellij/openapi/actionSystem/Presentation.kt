// Stand-in for the host IDE platform's action presentation: the icon and text an action is shown with.
package com.intellij.openapi.actionSystem

import com.intellij.openapi.util.Key
import java.util.concurrent.ConcurrentHashMap
import javax.swing.Icon

class Presentation {
  var icon: Icon? = null
  var text: String? = null

  private val clientProperties = ConcurrentHashMap<Key<*>, Any>()

  @Suppress("UNCHECKED_CAST")
  fun <T> getClientProperty(key: Key<T>): T? = clientProperties[key] as T?

  fun <T> putClientProperty(key: Key<T>, value: T?) {
    if (value == null) clientProperties.remove(key) else clientProperties[key] = value
  }

  fun clone(): Presentation = Presentation().also { it.copyFrom(this) }

  fun copyFrom(presentation: Presentation) {
    icon = presentation.icon
    text = presentation.text
  }
}
