/*
 * Tests a guest's tool window on the host side. The session built as a client joins registers a
 * per-client ToolWindowManager, and the tool window is shown, activated and hidden through that
 * manager. Both tests share one LifetimeDefinition, which also owns the session's registration, so
 * terminating it after each test ends the nested disposable the session was registered under. The
 * second test drives a ToolWindowFactory to check that init applies the factory's availability and
 * that content is made lazily, on the first contentManager read, and only once.
 */
package com.jetbrains.rdserver.toolWindow

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.wm.ToolWindow
import com.intellij.openapi.wm.ToolWindowAnchor
import com.intellij.openapi.wm.ToolWindowFactory
import com.intellij.openapi.wm.ToolWindowManager
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.BeToolWindow
import com.jetbrains.ide.model.uiautomation.BeToolWindowPosition
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BackendToolWindowTest {
  private val project = Project("demo", "/work/demo")
  private val lifetime = LifetimeDefinition()

  // What the host does as a client joins: its project session, with the client services plugin.xml declares.
  private val session = ClientProjectSession(project, ClientAppSession(ClientId("guest"))).apply {
    registerService(ToolWindowManager::class.java, BackendServerToolWindowManager::class.java)
    // Each test gets a fresh instance of this class, so each test registers a new session, and the
    // terminate after each test ends that registration.
    project.service<ClientSessionsManager>().registerSession(lifetime.createNestedDisposable(), this)
  }
  /**
   * The Bottom position is what the anchor assertion expects back as ToolWindowAnchor.BOTTOM, and
   * the label text is what it expects back as stripeTitle.
   */
  private val model = BeToolWindow(BeLabel("Terminal"), BeToolWindowPosition.Bottom, canCloseContents = true, sideTool = false)

  @AfterEach
  fun terminate() {
    lifetime.terminate()
  }

  @Test
  fun `the client's tool window is shown, activated and hidden through its session's manager`() {
    (session.getService(ToolWindowManager::class.java) as BackendServerToolWindowManager).registerToolWindow("Terminal", model)
    // No factory is given here, so nothing makes content. The id matches the one just registered
    // with the session's manager.
    val toolWindow = BackendToolWindow("Terminal", session, model, null, lifetime)

    assertFalse(toolWindow.isVisible)
    toolWindow.show(null)
    assertTrue(toolWindow.isVisible)
    // Showing the window does not activate it.
    assertFalse(toolWindow.isActive)
    toolWindow.activate(null, true, false)
    assertTrue(toolWindow.isActive)
    toolWindow.hide(null)
    assertFalse(toolWindow.isVisible)
    // Hiding clears both flags, including the active one.
    assertFalse(toolWindow.isActive)
    assertEquals(ToolWindowAnchor.BOTTOM, toolWindow.anchor)
    assertEquals("Terminal", toolWindow.stripeTitle)
  }

  @Test
  fun `the factory sets the tool window up and makes its content once`() {
    var contentsMade = 0
    val factory = object : ToolWindowFactory {
      // Returns false so that the isAvailable assertion can show that init applied the factory's
      // answer.
      override fun shouldBeAvailable(project: Project) = false

      override fun createToolWindowContent(project: Project, toolWindow: ToolWindow) {
        // Counts the calls, so the test can show that content is made once however often
        // contentManager is read.
        contentsMade++
      }
    }
    val toolWindow = BackendToolWindow("Terminal", session, model, factory, lifetime)

    toolWindow.init()
    assertFalse(toolWindow.isAvailable)
    // Before any contentManager read, no content manager exists yet.
    assertEquals(null, toolWindow.contentManagerIfCreated)
    toolWindow.contentManager
    toolWindow.contentManager
    // Two reads, one creation.
    assertEquals(1, contentsMade)
    assertTrue(toolWindow.contentManagerIfCreated != null)
  }
}
