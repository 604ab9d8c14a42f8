/*
 * Keeps each session's document synchronizers in a concurrent map keyed by document id. Lookups
 * return null for ids the session has not shared.
 */
package com.jetbrains.rdserver.document

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.document.DocumentSynchronizer
import java.util.concurrent.ConcurrentHashMap

/** The documents shared with a client session, by their ids. */
class BackendDocumentSynchronizers {
  val synchronizers: MutableMap<Long, DocumentSynchronizer> = ConcurrentHashMap()
}

fun toSynchronizerOrNull(documentId: Long, session: ClientAppSession): DocumentSynchronizer? =
  session.getService(BackendDocumentSynchronizers::class.java).synchronizers[documentId]
