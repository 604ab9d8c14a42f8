// Stand-in for the host IDE platform's per-client editor manager: no editor belongs to a remote client here.
package com.intellij.openapi.editor

import com.intellij.codeWithMe.ClientId

object ClientEditorManager {
  /** The client that owns [editor]; none is recorded here. */
  @JvmStatic
  fun getClientId(editor: Editor): ClientId? = null
}
