/*
 * Tests the backend follow-me manager: guests following the host and back, following through
 * another follower, and cleanup when a user's lifetime ends. Each test gets a fresh manager,
 * registered as the project's FollowMeManager service, and runs its body on the event dispatch
 * thread.
 */
package com.intellij.cwm.plugin.following

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import java.awt.EventQueue

class FollowMeManagerTest {
  private val host = ClientId.localId
  private val alice = ClientId("alice")
  private val bob = ClientId("bob")
  private lateinit var manager: FollowMeManager

  @BeforeEach
  fun createManager() {
    val project = Project("shared", null)
    project.registerService(FollowMeManager::class.java, BackendFollowMeManager::class.java)
    manager = FollowMeManager.getInstance(project)
  }

  /**
   * invokeAndWait blocks until the action has run and rethrows any failure wrapped in an
   * InvocationTargetException, so a failed assertion still fails the test.
   */
  private fun onEdt(action: () -> Unit) = EventQueue.invokeAndWait(action)

  @Test
  fun `guests follow and unfollow the host`() = onEdt {
    manager.registerUser(LifetimeDefinition(), alice, "Alice")
    assertTrue(manager.getUserProperties(alice).connected.value)

    // The first argument is the follower, and the second is the one being followed.
    manager.registerFollower(alice, host)
    assertTrue(manager.isClientFollowingHost(alice))
    assertEquals(listOf(alice), manager.getFollowers(host))

    manager.registerFollower(host, alice)
    assertTrue(manager.isFullSyncBetweenHostAndClient(alice))
    assertEquals(listOf(host), manager.getFollowers(alice))
    assertEquals(emptyList<ClientId>(), manager.getFollowersWithoutHost(alice))

    // Unregistering removes only alice's own following; the host keeps following her.
    manager.unregisterFollower(alice)
    assertFalse(manager.isClientFollowingHost(alice))
    assertTrue(manager.isHostFollowingClient(alice))
  }

  @Test
  fun `following a follower follows whom they follow`() = onEdt {
    manager.registerUser(LifetimeDefinition(), alice, "Alice")
    manager.registerUser(LifetimeDefinition(), bob, "Bob")

    manager.registerFollower(alice, host)
    manager.registerFollower(bob, alice)

    // Bob follows alice, who follows the host, so bob counts as following the host and is listed
    // among the host's followers after alice.
    assertTrue(manager.isFollowing(bob, host))
    assertEquals(listOf(alice, bob), manager.getFollowers(host))
  }

  @Test
  fun `a user who leaves is no longer followed nor following`() = onEdt {
    val aliceSession = LifetimeDefinition()
    manager.registerUser(aliceSession, alice, "Alice")
    manager.registerUser(LifetimeDefinition(), bob, "Bob")
    manager.registerFollower(alice, host)
    manager.registerFollower(bob, alice)
    manager.registerFollower(host, alice)

    aliceSession.terminate()

    assertFalse(manager.users.containsKey(alice))
    // Ending alice's lifetime removes her entry and the host's following of her, and moves bob,
    // who followed her, onto the host.
    assertEquals(mapOf(bob to host), manager.followers.toMap())
    assertEquals(setOf(host, bob), manager.connectableUsers.keys)
  }
}
