// Stand-in for the host IDE platform's status bar progress panel: the client property that marks its stand-in balloon.
package com.intellij.openapi.wm.impl.status

import com.intellij.openapi.util.Key

object InfoAndProgressPanel {
  @JvmField
  val FAKE_BALLOON: Key<Any> = Key.create("FAKE_BALLOON")
}
