package com.jetbrains.rdserver.ui.popup

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientAppSession
import com.intellij.util.Consumer
import com.jetbrains.rdserver.ui.popup.settings.BeListPopupContentProvider
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import javax.swing.JList

class BackendBePopupChooserBuilderTest {
  @Test
  fun `builds a client popup that keeps the settings and the choice callback`() {
    val chosen = mutableListOf<String>()
    val callback = Consumer<String> { chosen += it }
    val builder = BackendBePopupChooserBuilder(ClientAppSession(ClientId("guest")), JList(arrayOf("a", "b")))
    builder.setTitle("Pick one").setMovable(true).setCancelOnClickOutside(false)
    builder.setItemChosenCallback(callback)

    val popup = builder.createPopup() as BackendBeAbstractPopup<*>

    assertEquals("Pick one", popup.settings.title)
    assertTrue(popup.settings.movable)
    assertFalse(popup.settings.cancelOnClickOutside)
    assertTrue(popup.settings.requestFocus)
    assertSame(callback, (popup.contentProvider as BeListPopupContentProvider<*>).itemChosenCallBack)
  }
}
