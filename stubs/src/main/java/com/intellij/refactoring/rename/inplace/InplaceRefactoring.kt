// Stand-in for the host IDE platform's in-place rename: only its switch for balloons in headless mode.
package com.intellij.refactoring.rename.inplace

class InplaceRefactoring {
  companion object {
    @Volatile
    var showBalloonInHeadlessMode: Boolean = false
      private set

    @JvmStatic
    fun setShowBalloonInHeadlessMode(show: Boolean) {
      showBalloonInHeadlessMode = show
    }
  }
}
