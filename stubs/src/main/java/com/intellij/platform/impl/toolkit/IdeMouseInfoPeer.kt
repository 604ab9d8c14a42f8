// Stand-in for the host IDE platform's mouse info peer: this host has no mouse, so no component is under it.
package com.intellij.platform.impl.toolkit

import java.awt.Component

object IdeMouseInfoPeer {
  @JvmStatic
  val componentUnderCursor: Component?
    get() = null
}
