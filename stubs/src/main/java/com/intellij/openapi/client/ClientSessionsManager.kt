// Stand-in for the host IDE platform's client sessions manager: the sessions registered on the application
// or a project, each kept until its disposable is disposed.
package com.intellij.openapi.client

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import java.util.concurrent.CopyOnWriteArrayList

open class ClientSessionsManager {
  private val sessions = CopyOnWriteArrayList<Any>()

  fun registerSession(disposable: Disposable, session: Any) {
    sessions.add(session)
    Disposer.register(disposable) { sessions.remove(session) }
  }

  fun getSessions(): List<Any> = sessions.toList()
}
