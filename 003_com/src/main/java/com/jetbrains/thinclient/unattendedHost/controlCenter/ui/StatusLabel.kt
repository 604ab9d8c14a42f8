/*
 * Shows a status as a kind icon plus text, and hides itself when it has neither.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import com.intellij.icons.AllIcons
import com.jetbrains.thinclient.unattendedHost.controlCenter.StatusLabelUpdate
import javax.swing.JLabel

/** The status beside the host name: an icon for its kind and its text; hidden while there is none. */
open class StatusLabel : JLabel() {
  init {
    // Hidden until the first updateStatus.
    isVisible = false
  }

  fun updateStatus(type: StatusLabelUpdate.Type, text: String?) {
    icon = when (type) {
      StatusLabelUpdate.Type.None -> null
      StatusLabelUpdate.Type.Info -> AllIcons.General.Information
      StatusLabelUpdate.Type.Warning -> AllIcons.General.NotificationWarning
      StatusLabelUpdate.Type.Error -> AllIcons.General.BalloonError
    }
    this.text = text
    // None with "" hides the label; None with "Syncing" shows the text without an icon.
    isVisible = icon != null || !text.isNullOrEmpty()
  }
}
