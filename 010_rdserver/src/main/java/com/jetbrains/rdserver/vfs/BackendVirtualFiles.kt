/*
 * Gives each file a per-session integer id, handed out by the session's own BackendVirtualFiles
 * service.
 */
package com.jetbrains.rdserver.vfs

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.ide.model.RdFileId
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** The files a client session knows, by the ids it knows them by. */
class BackendVirtualFiles {
  private val ids = ConcurrentHashMap<VirtualFile, RdFileId>()
  private val nextId = AtomicInteger()

  /**
   * computeIfAbsent makes this atomic per file: the first file gets 1, the next 2, and binding the
   * first again still gives 1.
   */
  fun bind(file: VirtualFile): RdFileId = ids.computeIfAbsent(file) { RdFileId(nextId.incrementAndGet()) }
}

/** Shares this file with the client of [session]; returns the id the client knows it by. */
fun VirtualFile.bind(session: ClientAppSession): RdFileId? = session.getService(BackendVirtualFiles::class.java).bind(this)
