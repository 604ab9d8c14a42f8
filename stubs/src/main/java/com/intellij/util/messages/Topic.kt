// Stand-in for the host IDE platform's message bus topic: the listener interface its messages go to (one topic an interface).
package com.intellij.util.messages

data class Topic<L>(val listenerClass: Class<L>)
