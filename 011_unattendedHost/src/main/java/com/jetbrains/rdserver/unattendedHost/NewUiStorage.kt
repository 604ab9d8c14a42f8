/*
 * Writes the current New UI state back as the setting, so the value read now is the one stored.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ui.ExperimentalUI

/** Keeps the New UI state decided for this remote development session as the IDE's setting; runs on the EDT. */
internal fun startOnEdt() {
  ExperimentalUI.setNewUI(ExperimentalUI.isNewUI())
}
