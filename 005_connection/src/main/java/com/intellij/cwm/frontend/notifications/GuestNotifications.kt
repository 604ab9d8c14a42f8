/*
 * Shows a guest modal error dialogs, all under one title, about why their session failed or ended,
 * then runs the caller's optional callback. The variants that take a nullable message fall back to
 * fixed text, and a single info message reports that following stopped.
 */
package com.intellij.cwm.frontend.notifications

import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages

/** The dialogs and notifications a guest is shown about their session. */
object GuestNotifications {
  private const val TITLE = "Session"

  fun showGuestLimitReachedDialog(onClose: (() -> Unit)? = null) =
    showError("The session has reached its limit of guests.", onClose)

  fun showNoRetriesLeftDialog(onClose: (() -> Unit)? = null) =
    showError("The connection to the host was lost and could not be restored.", onClose)

  fun showSessionNotFoundDialog(message: String, onClose: (() -> Unit)? = null) = showError(message, onClose)

  /**
   * A null message shows the default declined text; an empty string is shown as it is.
   */
  fun showCwmConnectionDeclinedDialog(message: String?, onClose: (() -> Unit)? = null) =
    showError(message ?: "The host declined your request to join.", onClose)

  fun showFreeSessionEndedDialog(onClose: (() -> Unit)? = null) =
    showError("The free session has reached its time limit.", onClose)

  fun showKickedByHostDialog(onClose: (() -> Unit)? = null) =
    showError("The host removed you from the session.", onClose)

  fun showSessionEndedByHostDialog(message: String?, onClose: (() -> Unit)? = null) =
    showError(message ?: "The host ended the session.", onClose)

  fun showCwmHostExitingDialog(message: String?, onClose: (() -> Unit)? = null) =
    showError(message ?: "The host is closing the session.", onClose)

  fun showCwmErrorDialog(message: String, onClose: (() -> Unit)? = null) = showError(message, onClose)

  fun showFollowingStoppedNotification(project: Project) {
    Messages.showInfoMessage(project, "You no longer follow the other user.", TITLE)
  }

  /**
   * Messages.showErrorDialog is modal, so onClose runs only after the user dismisses the dialog; a
   * null callback is skipped.
   */
  private fun showError(message: String, onClose: (() -> Unit)?) {
    Messages.showErrorDialog(message, TITLE)
    onClose?.invoke()
  }
}
