// Stand-in for the host IDE platform's extension point: the extensions registered for it, in order.
package com.intellij.openapi.extensions

import java.util.concurrent.CopyOnWriteArrayList

class ExtensionPointName<T : Any>(val name: String) {
  private val extensions = CopyOnWriteArrayList<T>()

  val extensionList: List<T> get() = extensions.toList()

  fun registerExtension(extension: T) {
    extensions.add(extension)
  }

  /** Runs [action] on each extension; one that throws is reported and the others still run. */
  fun forEachExtensionSafe(action: (T) -> Unit) {
    for (extension in extensions) {
      try {
        action(extension)
      }
      catch (e: Throwable) {
        System.err.println("Extension $extension of $name failed: $e")
      }
    }
  }

  companion object {
    @JvmStatic
    fun <T : Any> create(name: String): ExtensionPointName<T> = ExtensionPointName(name)
  }
}
