// Stand-in for the host IDE platform's message bus topic: the listener interface its messages go to.
package com.intellij.util.messages

class Topic<L>(val listenerClass: Class<L>)
