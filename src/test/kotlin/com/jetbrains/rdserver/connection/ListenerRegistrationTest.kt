/*
 * Checks that each ListenerRegistration ties its session's presence to its own lifetime. Two
 * guests' sessions raise the project's guest count to 2, and ending the first lifetime lowers it
 * to 1 while the second session stays. The listener itself does nothing, so only the
 * registration's effect on the count is observed.
 */
package com.jetbrains.rdserver.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.backend.guest.GuestCountService
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteClientSessionListener
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ListenerRegistrationTest {
  @Test
  fun `a guest that leaves takes only its own session with it`() {
    val project = Project("demo", "/tmp/demo")
    val lifetimes = listOf("first", "second").map { guest ->
      LifetimeDefinition().also { lifetime ->
        val session = RemoteProjectSessionImpl(project, ClientAppSession(ClientId(guest)), Solution())
        ListenerRegistration(object : RemoteClientSessionListener {}, lifetime, session).run()
      }
    }
    assertEquals(2, project.service<GuestCountService>().getGuestCount())

    lifetimes[0].terminate()
    assertEquals(1, project.service<GuestCountService>().getGuestCount())
  }
}
