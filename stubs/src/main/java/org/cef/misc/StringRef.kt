// Stand-in for the embedded browser's string out-parameter.
package org.cef.misc

class StringRef(private var value: String? = null) {
  fun get(): String? = value

  fun set(value: String?) {
    this.value = value
  }
}
