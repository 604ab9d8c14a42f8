// Stand-in for the host IDE platform's editors per client: the client an editor was opened for, as registered here.
package com.intellij.openapi.editor

import com.intellij.codeWithMe.ClientId
import java.util.concurrent.ConcurrentHashMap

object ClientEditorManager {
  private val clients = ConcurrentHashMap<Editor, ClientId>()

  @JvmStatic
  fun register(editor: Editor, clientId: ClientId) {
    clients[editor] = clientId
  }

  @JvmStatic
  fun getClientId(editor: Editor): ClientId? = clients[editor]
}
