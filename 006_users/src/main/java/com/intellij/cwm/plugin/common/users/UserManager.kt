/*
 * Keeps this side's view of session users in reactive rd collections. Subclasses add users through
 * registerUser, which ties each entry to a lifetime, and they drive lead, followers and session
 * state, which others see only as read-only views. Following, jumping and user lookups are left to
 * subclasses, and createUserActions builds menu actions that call them.
 */
package com.intellij.cwm.plugin.common.users

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.IViewableList
import com.jetbrains.rd.util.reactive.IViewableMap
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rd.util.reactive.ViewableMap

/**
 * The users of the shared session as this side sees them: who is connected, who this user follows
 * ([lead]) and who follows this user ([getFollowers]).
 */
abstract class UserManager(protected val project: Project) : LifetimedService() {
  companion object {
    fun getInstance(project: Project): UserManager = project.service()
  }

  /**
   * Private, so entries are only added through registerUser.
   */
  private val myConnectableUsers = ViewableMap<RdUserId, ConnectableUser>()
  protected val followersList = ViewableList<RdUserModel>()
  protected val leadProperty = Property<RdUserModel?>(null)
  protected val sessionEnabledProperty = Property(false)
  private val meProperty = Property<RdUserModel?>(null)

  /** The user this user followed before the latest change of [lead]. */
  protected var recentLead: IPropertyView<RdUserModel?> = Property(null)

  /**
   * Open so that subclasses can withhold the session actions; the base class always allows them.
   */
  open val cwmActionsAllowed: Boolean
    get() = true

  val connectableUsers: IViewableMap<RdUserId, ConnectableUser>
    get() = myConnectableUsers

  val lead: IPropertyView<RdUserModel?>
    get() = leadProperty

  val me: IPropertyView<RdUserModel?>
    get() = meProperty

  val sessionEnabled: IPropertyView<Boolean>
    get() = sessionEnabledProperty

  /**
   * Returns the live list itself, so callers observe later changes.
   */
  fun getFollowers(): IViewableList<RdUserModel> = followersList

  /** Adds [user] for as long as [lifetime] lives; the user of this side's own client becomes [me]. */
  protected fun registerUser(lifetime: Lifetime, user: RdUserModel) {
    // addUnique keys the entry by user id and keeps it for the given lifetime; each new user
    // starts as connected.
    myConnectableUsers.addUnique(lifetime, user.userId, ConnectableUser(user, Property(true)))
    // With no current client id the values never match, and me stays as it was.
    if (user.userId.clientIdValue == ClientId.currentOrNull?.value) {
      meProperty.value = user
      // Clears me when this user's lifetime ends, unless another user has replaced it in the
      // meantime.
      lifetime.onTermination { if (meProperty.value == user) meProperty.value = null }
    }
  }

  /** The actions offered for [user]: follow or stop following them, and jump to them. */
  open fun createUserActions(user: RdUserModel): List<AnAction> = listOf(
    object : AnAction(if (lead.value == user) "Stop Following" else "Follow") {
      // The label is fixed when the action list is built, but lead is checked again at click time,
      // so a stale label still does what lead says now.
      override fun actionPerformed(e: AnActionEvent) {
        if (lead.value == user) stopFollowing() else startFollowing(user)
      }
    },
    object : AnAction("Jump To") {
      override fun actionPerformed(e: AnActionEvent) = jumpTo(user)
    },
  )

  abstract fun jumpTo(user: RdUserModel)

  abstract fun startFollowing(user: RdUserModel)

  abstract fun stopFollowing()

  abstract fun requestFollowing(user: RdUserModel, force: Boolean)

  abstract fun requestStopFollowing(user: RdUserModel)

  abstract fun getUserById(id: RdUserId): RdUserModel?

  abstract fun getUserProperties(user: RdUserModel): RdUserProperties?
}
