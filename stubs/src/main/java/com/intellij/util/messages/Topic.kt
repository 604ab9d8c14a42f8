// Stand-in for the host IDE platform's message topic: a channel whose subscribers share one listener interface.
package com.intellij.util.messages

class Topic<L : Any>(val displayName: String, val listenerClass: Class<L>) {
  constructor(listenerClass: Class<L>) : this(listenerClass.simpleName, listenerClass)
}
