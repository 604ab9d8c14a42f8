/*
 * Checks that a list popup built for a guest's session keeps the value preselected on its builder.
 * The JList selects that value, and the popup's content provider carries the builder's scroll
 * flag.
 */
package com.jetbrains.rdserver.ui.popup

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rdserver.ui.popup.settings.BeListPopupContentProvider
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test
import javax.swing.JList

class BackendBePopupChooserBuilderTest {
  @Test
  fun `the client's list popup opens on the preselected value`() {
    val list = JList(arrayOf("a", "b", "c"))
    val builder = BackendBePopupChooserBuilder(ClientAppSession(ClientId("guest")), list)
    // The false is the scroll flag that the content provider is expected to expose as
    // shouldScrollToPreselectedValue.
    builder.setSelectedValue("b", false)

    val popup = builder.createPopup() as BackendBeAbstractPopup<*>

    assertEquals("b", list.selectedValue)
    assertFalse((popup.contentProvider as BeListPopupContentProvider<*>).shouldScrollToPreselectedValue)
  }
}
