/*
 * Builds patches through a stack of nested sessions: openAccumulatingSession pushes a PatchSession
 * and returns a token, pushChange through currentChangeScope adds items to the innermost session,
 * and closing a session moves its items one level down or, with none left, publishes them as one
 * RdPatch. Closing also completes the session's deferred, which resumes awaitCompleted.
 */
package com.jetbrains.rd.ide.requests

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.ide.model.RdPatch
import com.jetbrains.rd.ide.model.RdPatchItem
import kotlinx.coroutines.CompletableDeferred

/**
 * Collects the changes of a client's commands into patches. Sessions nest: changes go to the innermost open one,
 * and what is left in the outermost one when it closes is handed to [publish].
 */
abstract class PatchEngine {
  /**
   * The last element is the innermost open session; the deque is also the stack's lock.
   */
  private val sessions = ArrayDeque<PatchSession>()

  val hasActivePatch: Boolean
    get() = synchronized(sessions) { sessions.isNotEmpty() }

  val currentSession: PatchSession?
    get() = synchronized(sessions) { sessions.lastOrNull() }

  /**
   * Throws IllegalStateException with no session open, so pushes must run inside one.
   */
  val currentChangeScope: ChangeScope
    get() = checkNotNull(currentSession) { "No patch session is open" }.changeScope

  fun softAssertThereIsNoActivePatch(reason: String) {
    currentSession?.let { LOG.error("$reason: the patch session '${it.description}' is still open") }
  }

  /** Opens a session nested in the current one; closing the token closes it. */
  fun openAccumulatingSession(isCodeless: Boolean, description: String, session: ClientAppSession? = null): PatchSessionToken {
    val patchSession = PatchSession(description, isCodeless)
    synchronized(sessions) { sessions.addLast(patchSession) }
    return PatchSessionToken(this, patchSession)
  }

  fun closeCurrentSession(description: String) {
    val session = currentSession ?: return LOG.warn("$description: no patch session to close")
    close(session)
  }

  internal fun close(session: PatchSession) {
    val outermost = synchronized(sessions) {
      // A session already closed is gone from the deque, so close returns here without completing
      // it again.
      if (!sessions.remove(session)) return
      val parent = sessions.lastOrNull()
      if (parent != null) {
        // parent is the innermost session left; e.g. closing inner [A, B] over outer [X] leaves
        // the outer one with [X, A, B].
        val items = session.buildPatchAndClear().items
        synchronized(parent.changeScope.items) { parent.changeScope.items.addAll(items) }
      }
      parent == null
    }
    // publish runs after the sessions lock is released.
    if (outermost) {
      val patch = session.buildPatchAndClear()
      // An outermost session with no items sends nothing.
      if (patch.items.isNotEmpty()) publish(patch)
    }
    session.completed.complete(Unit)
  }

  /** Sends a finished patch to the client. */
  protected abstract fun publish(patch: RdPatch)

  private companion object {
    val LOG = Logger.getInstance(PatchEngine::class.java)
  }
}

/** The changes pushed while a session is open. */
class ChangeScope {
  internal val items: MutableList<RdPatchItem> = mutableListOf()

  fun pushChange(item: RdPatchItem) {
    synchronized(items) { items.add(item) }
  }
}

class PatchSession(val description: String, val isCodeless: Boolean) {
  val changeScope: ChangeScope = ChangeScope()
  internal val completed = CompletableDeferred<Unit>()

  /** The changes so far, as a patch; the session goes on empty. */
  fun buildPatchAndClear(): RdPatch = synchronized(changeScope.items) {
    RdPatch(changeScope.items.toList()).also { changeScope.items.clear() }
  }

  /** Suspends until the session is closed. */
  suspend fun awaitCompleted() {
    completed.await()
  }
}

/**
 * A second close of the token returns early inside close.
 */
class PatchSessionToken(private val engine: PatchEngine, val session: PatchSession) : AutoCloseable {
  override fun close() {
    engine.close(session)
  }
}
