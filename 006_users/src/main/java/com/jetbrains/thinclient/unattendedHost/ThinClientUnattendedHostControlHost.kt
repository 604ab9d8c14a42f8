/*
 * Links an application service to nested models. The service's session property holds a control
 * session while one exists, and that session's model holds the shared session on the host. That
 * shared session offers an action per user, which fires kickUser with the user's id. Each link is
 * null while the level below it is absent, so readers must check every step of the chain.
 */
package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.components.service
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

/** The client's control of an unattended host: the control session, while this client has one. */
class ThinClientUnattendedHostControlHost {
  companion object {
    fun getInstance(): ThinClientUnattendedHostControlHost = service()
  }

  val session: IProperty<UnattendedHostControlSession?> = Property(null)
}

/** A control session with an unattended host, through its [model]. */
class UnattendedHostControlSession(val model: UnattendedHostControlModel)

/** The control model shared with an unattended host: the shared session on it, while one runs. */
class UnattendedHostControlModel {
  val session: IProperty<UnattendedHostSessionModel?> = Property(null)
}

/** A shared session on an unattended host, which its controller may remove users from. */
class UnattendedHostSessionModel {
  val kickUser = Signal<RdUserId>()

  fun createKickAction(user: RdUserModel): AnAction = object : AnAction("Remove ${user.name} from the Session") {
    override fun actionPerformed(e: AnActionEvent) = kickUser.fire(user.userId)
  }
}
