// Stand-in for the host IDE platform's macOS helpers: keeping the system awake is not done here.
package com.intellij.ui.mac.foundation

object MacUtil {
  /** Keeps the system awake for [reason]; running the returned handle lets it sleep again. */
  fun wakeUpNeo(reason: Any): Runnable = Runnable {}
}
