// Stand-in for the host IDE platform's in-place rename: only its switch for balloons in headless mode (this host
// shows no balloons, so it keeps nothing).
package com.intellij.refactoring.rename.inplace

class InplaceRefactoring {
  companion object {
    @JvmStatic
    fun setShowBalloonInHeadlessMode(show: Boolean) {
    }
  }
}
