/*
 * Keeps a per-project registry of session users, their properties and a map from each follower to
 * the user they follow, all in reactive maps that callers can observe. registerUser gives each
 * user a colour bucket computed from the name and the buckets already taken, links their connected
 * flag into their properties, and ties their removal to the lifetime it is given. Removal also
 * clears follow entries to or from that user. The users map is mirrored into connectable users in
 * init, each one starting as connected. Methods that check the thread expect the dispatch thread,
 * using the hook that a subclass supplies.
 */
package com.intellij.cwm.plugin.following

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.common.control.CodeWithMeColors
import com.intellij.cwm.plugin.common.users.ConnectableUser
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IViewableMap
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableMap
import com.jetbrains.rd.util.reactive.flowInto
import com.jetbrains.rdserver.BackendUserSettings

/**
 * Subclasses supply the thread check and the retarget callback; the constructor lifetime bounds
 * the mirroring set up in init.
 */
abstract class FollowMeManager(private val lifetime: Lifetime) {
  companion object {
    fun getInstance(project: Project) = project.service<FollowMeManager>()

    private val LOG = logger<FollowMeManager>()
  }

  private var nextId = 0
  private val myUsers = ViewableMap<ClientId, RdUserModel>()
  private val myUserProperties = ViewableMap<RdUserId, RdUserProperties>()
  private val myFollowers = ViewableMap<ClientId, ClientId>()
  private val myConnectableUsers: ViewableMap<ClientId, ConnectableUser> = ViewableMap()
  val telephonyUsersCounter = OptProperty(0)

  val users: IViewableMap<ClientId, RdUserModel>
    get() = myUsers

  val connectableUsers: IViewableMap<ClientId, ConnectableUser>
    get() = myConnectableUsers

  /**
   * Builds a fresh snapshot on every call, keeping only entries whose connected property is true
   * at that moment; it iterates a copy of the map.
   */
  val connectedUsers: Map<ClientId, ConnectableUser>
    get() {
      val connected = mutableMapOf<ClientId, ConnectableUser>()
      for ((clientId, connectableUser) in myConnectableUsers.toMap()) {
        if (connectableUser.connected.value) connected[clientId] = connectableUser
      }
      return connected
    }
  val userProperties: IViewableMap<RdUserId, RdUserProperties>
    get() = myUserProperties

  val followers: IViewableMap<ClientId, ClientId>
    get() = myFollowers

  init {
    // Each user put into myUsers appears here wrapped with connected = true, and the mirroring
    // lasts as long as the constructor lifetime.
    myUsers.flowInto(lifetime, myConnectableUsers) { user ->
      ConnectableUser(user, Property(true))
    }
  }

  protected abstract fun assertIsDispatchThread()
  protected abstract fun onFollowingRetargeted(transitiveFollowId: ClientId, who: ClientId, whomUser: RdUserModel)

  /**
   * Holds one entry per registered user; termination removes the first entry equal to that user's
   * bucket.
   */
  private val occupiedColorBuckets = mutableListOf<Int>()


  protected fun initializeHostUser(lifetime: Lifetime) {
    registerUser(lifetime, ClientId.localId, BackendUserSettings.hostUserName)
  }

  fun registerUser(lifetime: Lifetime, clientId: ClientId, userName: String) {
    assertIsDispatchThread()
    assert(!users.containsKey(clientId)) { "User already registered $clientId" }

    // The bucket depends on the name and on the buckets still occupied, so it is added to the list
    // before the next registration.
    val colorBucket = CodeWithMeColors.calculateColorBucketForUser(userName, occupiedColorBuckets)
    occupiedColorBuckets.add(colorBucket)

    val rdUserId = RdUserId(clientId.value)
    val userProperties = RdUserProperties()
    connectableUsers.view(lifetime) { connectableUserLifetime, event ->
      if (event.key.value != rdUserId.clientIdValue) return@view
      event.value.connected.flowInto(connectableUserLifetime, userProperties.connected)
    }
    // Stored before the user model, so a listener reacting to the new user can already find its
    // properties.
    myUserProperties.put(rdUserId, userProperties)

    val userModel = RdUserModel(
      userId = rdUserId,
      name = userName,
      colorBucket = colorBucket
    )
    myUsers.put(clientId, userModel)

    LOG.debug { "User $userName registered with id ${clientId.value}" }
    // Cleanup runs once, when the registration lifetime ends, and expects the user to still be
    // present.
    lifetime.onTermination {
      assertIsDispatchThread()
      assert(users.containsKey(clientId)) { "User is already deleted ${clientId.value}" }
      LOG.debug { "User $userName has been removed with id ${clientId.value}" }
      occupiedColorBuckets.remove(colorBucket)

      myUsers.remove(clientId)
      myUserProperties.remove(rdUserId)

      myFollowers.remove(clientId)
      // Iterates a copy because entries are removed from the same map inside the loop.
      for ((entryClientId, entryPresentedClientId) in followers.toList()) {
        if (entryPresentedClientId == clientId) {
          myFollowers.remove(entryClientId)
        }
      }
    }
  }

  fun getUser(clientId: ClientId): RdUserModel {
    assertIsDispatchThread()

    // An unregistered id throws IllegalStateException instead of returning null.
    return users[clientId] ?: error("User not found by $clientId")
  }

  fun getUserProperties(rdUserId: RdUserId): RdUserProperties? {
    assertIsDispatchThread()

    return userProperties[rdUserId]
  }

  @Deprecated("Do not use. To be removed after ClientId -> RdUserId")
  fun getUserProperties(clientId: ClientId): RdUserProperties {
    assertIsDispatchThread()

    return userProperties[RdUserId(clientId.value)] ?: error("User not found by $clientId")
  }

  fun registerFollower(who: ClientId, whom: ClientId) {
    assertIsDispatchThread()
    assert(who != whom) { "Trying to follow self: $who" }

    val whoUserModel = getUser(who)
    val whomUserModel = getUser(whom)
    LOG.info("Start following: ${whoUserModel.name} $who -> ${whomUserModel.name} $whom")

    // This is whom's own target. For example, with {2: 3}, registerFollower(1, 2) finds 3.
    val previousTarget = followers[whom]

    // Written before the retarget check, so in the chained case observers see who -> whom and then
    // who -> previousTarget.
    myFollowers.put(who, whom)

    // If there is no redirection in the viewers
    // e.g. {1: 2}
    if (previousTarget == null) return
    // If the viewer is already following the presenter
    // e.g. {1: 2, 2: 1}
    if (previousTarget == who) return

    // Reconnect viewers
    // e.g. {1: 2, 2: 3, 3: 4} will result in {1: 3, 2: 3, 3: 4}
    myFollowers.put(who, previousTarget)
    // The subclass gets the final target, the follower and the model of the user who was
    // originally requested.
    onFollowingRetargeted(previousTarget, who, whomUserModel)
  }

  fun unregisterFollower(who: ClientId) {
    assertIsDispatchThread()

    val whoUserModel = getUser(who)
    LOG.info("Stop following: ${whoUserModel.name} $who")

    myFollowers.remove(who)
  }

  /**
   * Is host following client?
   */
  fun isHostFollowingClient(whom: ClientId): Boolean = isFollowing(ClientId.localId, whom)

  /**
   * Is client following host?
   */
  fun isClientFollowingHost(who: ClientId): Boolean = isFollowing(who, ClientId.localId)

  /**
   * Checks only the direct entry and does not follow chains; it is false when who follows nobody.
   */
  fun isFollowing(who: ClientId, whom: ClientId): Boolean = followers[who] == whom

  fun isFullSyncBetween(user1: ClientId, user2: ClientId): Boolean =
    isFollowing(user1, user2) && isFollowing(user2, user1)

  fun isFullSyncBetweenHostAndClient(client: ClientId): Boolean =
    isFollowing(ClientId.localId, client) && isFollowing(client, ClientId.localId)

  fun getFollowers(whom: ClientId): List<ClientId> {
    // Scans every entry on each call, and unlike the lookups above it does no thread check.
    return followers.entries.filter { (_, whomValue) -> whomValue == whom }.map { it.key }.toList()
  }

  fun getFollowersWithoutHost(whom: ClientId): List<ClientId> {
    // Removes the local host id from the result.
    return getFollowers(whom).filter { it != ClientId.localId }.toList()
  }
}
