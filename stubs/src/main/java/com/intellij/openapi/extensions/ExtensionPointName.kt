// Stand-in for the host IDE platform's extension point: the extensions registered under its name, in order.
package com.intellij.openapi.extensions

import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.function.Predicate

class ExtensionPointName<T : Any>(val name: String) {
  @Suppress("UNCHECKED_CAST")
  private val extensions: CopyOnWriteArrayList<T>
    get() = registered.computeIfAbsent(name) { CopyOnWriteArrayList() } as CopyOnWriteArrayList<T>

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
        // Every Throwable is caught and printed here, cancellation too; the platform rethrows
        // cancellation and logs the rest as errors.
        System.err.println("Extension $extension of $name failed: $e")
      }
    }
  }

  /** The first extension that [predicate] accepts; one that throws is reported and skipped. */
  fun findFirstSafe(predicate: Predicate<in T>): T? = extensions.firstOrNull { extension ->
    try {
      predicate.test(extension)
    }
    catch (e: Throwable) {
      // A cancellation thrown here is likewise taken as a refusal, where the platform rethrows it.
      System.err.println("Extension $extension of $name failed: $e")
      false
    }
  }

  /** The extensions of a project-level point: the same registered list here. */
  fun getExtensions(project: Project?): List<T> = extensionList

  companion object {
    private val registered = ConcurrentHashMap<String, CopyOnWriteArrayList<Any>>()

    @JvmStatic
    fun <T : Any> create(name: String): ExtensionPointName<T> = ExtensionPointName(name)
  }
}
