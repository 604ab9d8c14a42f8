/*
 * Shows modal dialogs about following. A follow request is confirmed through a yes/no dialog
 * unless it is forced, and a retarget is reported with an info message.
 */
package com.intellij.cwm.plugin.common.users

import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages
import com.jetbrains.codeWithMe.model.RdUserModel

/** What a user is told or asked about following other users. */
object UserNotifications {
  /** Asks whether to follow [user], who requested it; a [force]d request is followed without asking. */
  fun askForFollowOtherUser(project: Project, user: RdUserModel, force: Boolean, onAccept: () -> Unit) {
    // force short-circuits the check, so no dialog appears. Any answer but Yes, including closing
    // the dialog, skips onAccept.
    if (force || Messages.showYesNoDialog(project, "${user.name} asks you to follow them.", "Follow ${user.name}") == Messages.YES) {
      onAccept()
    }
  }

  fun showFollowingRetargetNotification(project: Project, fromUser: RdUserModel, toUser: RdUserModel) {
    Messages.showInfoMessage(project, "${fromUser.name} follows ${toUser.name}, so you follow ${toUser.name} now.", "Following")
  }
}
