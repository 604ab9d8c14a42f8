// Stand-in for the host IDE platform's UniqueNameGenerator: hands out each name once, numbering repeats.
package com.intellij.util.text

class UniqueNameGenerator {
  private val usedNames = HashSet<String>()

  /** [name] itself the first time; then [name] with the first number from 2 on that is not taken yet. */
  fun generateUniqueName(name: String): String {
    var candidate = name
    var index = 2
    while (!usedNames.add(candidate)) {
      candidate = name + index++
    }
    return candidate
  }
}
