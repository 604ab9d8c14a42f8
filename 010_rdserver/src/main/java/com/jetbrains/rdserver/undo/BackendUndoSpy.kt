/*
 * Mirrors the IDE's undo and command events into the patch engine of every remote client session,
 * so each client receives start, update and finish descriptors for the same command. A started
 * command opens an accumulating engine session, undoable actions add updates listing the affected
 * file ids, and a finished command adds its group id and a finish marker, then closes the session.
 * The engine's current session per client is the shared state: most hooks act only on clients
 * whose engine already has one open. The expected order is therefore commandStarted, any number of
 * undoableActionAdded, then commandFinished. Text labels come from a string table that is decoded
 * lazily and cached by slot.
 */
package com.jetbrains.rdserver.undo

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.EDT
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.command.CommandProcessor
import com.intellij.openapi.command.UndoConfirmationPolicy
import com.intellij.openapi.command.impl.UndoSpy
import com.intellij.openapi.command.impl.UndoableActionType
import com.intellij.openapi.command.undo.DocumentReference
import com.intellij.openapi.command.undo.UndoManager
import com.intellij.openapi.command.undo.UndoableAction
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.actionSystem.DocCommandGroupId
import com.intellij.openapi.editor.actions.EditorActionUtil
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.fileEditor.TextEditor
import com.intellij.openapi.project.Project
import com.intellij.util.application
import com.jetbrains.rd.ide.model.RdCmdGroupId
import com.jetbrains.rd.ide.model.RdCmdItem
import com.jetbrains.rd.ide.model.RdDelGroupId
import com.jetbrains.rd.ide.model.RdDocGroupId
import com.jetbrains.rd.ide.model.RdEdtGroupId
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rd.ide.model.RdIntGroupId
import com.jetbrains.rd.ide.model.RdPatchCmdDescriptorFinish
import com.jetbrains.rd.ide.model.RdPatchCmdDescriptorStart
import com.jetbrains.rd.ide.model.RdPatchCmdDescriptorUpdate
import com.jetbrains.rd.ide.model.RdPatchItem
import com.jetbrains.rd.ide.model.RdPatchUndoableActionUpdate
import com.jetbrains.rd.ide.model.RdStringGroupId
import com.jetbrains.rd.ide.model.RdTrnspGroupId
import com.jetbrains.rd.ide.model.RdUndoGroupId
import com.jetbrains.rd.ide.requests.RdPatchEngine
import com.jetbrains.rd.platform.getOrCreateRdProjectId
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.daemon.BackendMarkupSuppressors
import com.jetbrains.rdserver.editors.BackendEditorHost
import com.jetbrains.rdserver.requests.BackendPatchEngineHost
import com.jetbrains.rdserver.requests.getEngine
import com.jetbrains.rdserver.vfs.bind
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Experimental
class BackendUndoSpy(
  private val project: Project
) : UndoSpy {
  override fun commandStarted(project: Project?, undoConfirmationPolicy: UndoConfirmationPolicy) {
    // Events for other projects are ignored, and so is everything while
    // isUndoRedoBackendFirstInProgress reports true.
    if (this.project != project || isUndoRedoBackendFirstInProgress()) return
    // orEmpty keeps a missing name from being concatenated as the text "null".
    val commandName = CommandProcessor.getInstance().currentCommandName.orEmpty()
    // The start descriptor is marked transparent only when an undo-transparent action is in
    // progress; otherwise its group is null until commandFinished supplies one.
    withStartSession(decrypt(721671420 + 28815, 721671420 + 40449, 4566271934844L.toInt()) + commandName) { session ->
      pushChange(session, RdCmdItem(RdPatchCmdDescriptorStart(
        decrypt(-1582932390 - 48140, -1582932390 - 41642, 78686512850609L.toInt()) + commandName, (if (CommandProcessor.getInstance().isUndoTransparentActionInProgress)RdTrnspGroupId() else null), getOrCreateRdProjectId(project) )
      ))
    }
  }

  override fun undoableActionAdded(project: Project?, action: UndoableAction, type: UndoableActionType) {
    if (this.project != project || isUndoRedoBackendFirstInProgress()) return
    // Only clients with an open engine session get the update.
    withSession { session ->
      val docRefs = action.affectedDocuments
      // A null affectedDocuments list yields null fileIds, which is still pushed; documents
      // without an id for this session are dropped.
      val fileIds = docRefs?.mapNotNull { getFileId(session, it) }?.toList()
      // A non-null list that maps to no ids cancels the update. For example, two affected
      // documents that both fail to resolve give an empty list, and nothing is pushed.
      if (fileIds != null && fileIds.isEmpty()) return@withSession
      pushChange(session, RdCmdItem(RdPatchUndoableActionUpdate(type.toString(), fileIds , action.isGlobal, getOrCreateRdProjectId(project) )))
    }
  }

  override fun commandFinished(project: Project?, commandName: String?, commandGroupId: Any?, isTransparent: Boolean) {
    if (this.project != project || isUndoRedoBackendFirstInProgress()) return
    val currentCommandName = CommandProcessor.getInstance().currentCommandName
    // withCloseSession runs this block before closing the engine session, so both pushes land
    // inside the session that is still open.
    withCloseSession(decrypt(-17694450 - 33318, -17694450 - 63751, 52415763151384L.toInt()) + currentCommandName) { session ->
      pushChange(
        session,
        RdCmdItem(RdPatchCmdDescriptorUpdate(
          decrypt(653383950 - 38746, -653383950 + 51122, 49848043783501L.toInt()) + commandName, getGroupId(session, commandGroupId, isTransparent), getOrCreateRdProjectId(project) )
        )
      )
      // The finish marker follows the update, so the group id is recorded before the command is
      // finished.
      pushChange(session, RdCmdItem(RdPatchCmdDescriptorFinish(
        getOrCreateRdProjectId(project))
      ))
    }
  }

  override fun undoRedoPerformed(project: Project?, editor: FileEditor?, isUndo: Boolean) {
    // The hook also returns while the undo manager is handling a frontend request;
    // isBackendFirstUndoSupported decides whether it runs at all.
    if (this.project != project || !isBackendFirstUndoSupported() || undoManager().isFrontendRequestProcessing) return
    val textEditorId = (editor as? TextEditor)?.editor?.let(BackendEditorHost::getTextControlId)
    // A non-text editor has no text control id and aborts. A null editor continues with a null id,
    // producing an undo group that is not tied to any editor.
    if (editor != null && textEditorId == null) return
    val projectId = getOrCreateRdProjectId(project)
    // A complete start and finish pair is pushed inside one accumulating session, and that session
    // is closed immediately afterwards with an empty block.
    withStartSession(decrypt(147322680 - 17434, -147322680 + 21373, 2787581081581L.toInt())) { session ->
      pushChange(session, RdCmdItem(RdPatchCmdDescriptorStart(
        "", RdUndoGroupId(textEditorId, isUndo), projectId)
      ))
      pushChange(session, RdCmdItem(RdPatchCmdDescriptorFinish(projectId)))
    }
    withCloseSession(decrypt(147322680 - 17433, -147322680 + 3486, 2787581081581L.toInt())) { }
  }

  /**
   * Flushes of the command merger are not forwarded.
   */
  override fun commandMergerFlushed(project: Project?) = Unit

  /**
   * A null result means the document has no id for this client session.
   */
  private fun getFileId(session: ClientAppSession, docRef: DocumentReference): RdFileId? = undoManager().getFileId(session, docRef)

  /**
   * Branch order matters: transparency overrides any group object, and the identity checks for
   * edit and delete groups come before the type checks. For example, a non-transparent Int 5
   * becomes RdIntGroupId(5), and a DocCommandGroupId is tested before Document and maps to null.
   */
  private fun getGroupId(session: ClientAppSession, commandGroupId: Any?, isTransparent: Boolean): RdCmdGroupId? = when {
    isTransparent -> RdTrnspGroupId()
    commandGroupId === EditorActionUtil.EDIT_COMMAND_GROUP -> RdEdtGroupId()
    commandGroupId === EditorActionUtil.DELETE_COMMAND_GROUP -> RdDelGroupId()
    commandGroupId is DocCommandGroupId -> null
    commandGroupId is String -> RdStringGroupId(commandGroupId)
    commandGroupId is Int -> RdIntGroupId(commandGroupId)
    commandGroupId is Document -> getDocumentGroupId(session, commandGroupId)
    else -> null
  }

  /**
   * Returns null when no virtual file backs the document or when binding it to the session yields
   * no id.
   */
  private fun getDocumentGroupId(session: ClientAppSession, document: Document): RdDocGroupId? {
    val virtualFile = FileDocumentManager.getInstance().getFile(document)
    if (virtualFile == null) return null
    val id = virtualFile.bind(session)
    return if (id != null)RdDocGroupId(id) else null
  }

  /**
   * isStart = true makes the block run for every remote session, even those without an open engine
   * session.
   */
  private fun withStartSession(name: String, block: (clientSession: ClientAppSession) -> Unit) = withSession(isStart = true) { session ->
    val operationDetails = decrypt(728618130 + 44, -728618130 + 19032, 3063040299077L.toInt()) + name +
                           decrypt(728618130 + 45, -728618130 + 1812, 3063040299077L.toInt()) + session.clientId

    // With UNDISPATCHED, the coroutine body starts on the calling thread immediately, up to its
    // first suspension, rather than waiting for an EDT dispatch.
    BackendPatchEngineHost.getInstance(session).scope.launch(
      Dispatchers.EDT + ClientId.coroutineContext(),
      CoroutineStart.UNDISPATCHED
    ) {
      val isCodelessOperation = getEngine(session).openAccumulatingSession(
        true,
        operationDetails,
        session
      )
      // The block pushes into the session opened just above.
      block(session)
      // The suppressor lifetime covers the span from after the block until the engine session
      // completes.
      val suppressorLifetimeDef = LifetimeDefinition()

      try {
        BackendMarkupSuppressors.getInstance(session).globalSuppressor.suppress(suppressorLifetimeDef.lifetime, operationDetails)
        isCodelessOperation.session.awaitCompleted()
      }
      finally {
        // Termination happens in finally, so suppression ends even if waiting fails or is
        // cancelled.
        suppressorLifetimeDef.terminate()
      }
    }
  }

  /**
   * Runs only on clients with an open session, and closes it only after the block's pushes.
   */
  private fun withCloseSession(name: String, block: (clientSession: ClientAppSession) -> Unit) = withSession { clientSession ->
    block(clientSession)

    getEngine(clientSession).closeCurrentSession(
      decrypt(1839829590 + 37765, 1839829590 + 43750, 110532823228734L.toInt()) + name +
      decrypt(1839829590 + 37764, 1839829590 + 49815, 110532823228734L.toInt()) + clientSession.clientId)
  }

  /**
   * The cast requires each remote client's engine to be an RdPatchEngine; any other engine type
   * throws ClassCastException.
   */
  private fun withSession(isStart: Boolean = false,
                          block: (clientSession: ClientAppSession) -> Unit) = ClientSessionsUtil.forEachSession(application, ClientKind.REMOTE) { clientSession ->
    if (isStart || (getEngine(clientSession) as RdPatchEngine).currentSession != null) {
      block(clientSession)
    }
  }

  private fun pushChange(session: ClientAppSession, step: RdPatchItem) {
    // Writes into the engine's current change scope, so it must be called while a session is open
    // for that client.
    getEngine(session).currentChangeScope.pushChange(step)
  }

  /**
   * Both undoRedoPerformed and isUndoRedoBackendFirstInProgress branch on this constant.
   */
  private fun isBackendFirstUndoSupported(): Boolean {
    return false
  }

  /**
   * Requires the project's UndoManager to be a BackendUndoManager; otherwise the cast throws.
   */
  private fun undoManager(): BackendUndoManager = UndoManager.getInstance(project) as BackendUndoManager

  private fun isUndoRedoBackendFirstInProgress(): Boolean {
    if (!isBackendFirstUndoSupported()) return false
    // Undo and redo both count as in progress.
    return undoManager().run { isUndoInProgress || isRedoInProgress }
  }

  companion object {
    // Per-position xor masks used when unpacking the string table
    private val UNPACK_MASK = intArrayOf(51, 50, 92, 50, 112, 46, 14)

    // Substitution table selecting the starting key from the first encoded char
    private val DECRYPT_KEY_TABLE = intArrayOf(
      118, 0, 127, 240, 236, 146, 138, 117, 17, 190,
      34, 13, 68, 111, 148, 39, 168, 26, 5, 147,
      95, 234, 3, 188, 48, 79, 70, 31, 27, 207,
      235, 250, 204, 166, 11, 113, 209, 201, 237, 85,
      80, 66, 198, 32, 140, 156, 93, 231, 20, 52,
      35, 106, 151, 107, 9, 42, 182, 112, 191, 193,
      203, 33, 65, 181, 83, 29, 136, 187, 180, 102,
      37, 14, 98, 122, 169, 165, 158, 152, 96, 73,
      105, 172, 153, 84, 103, 154, 78, 199, 126, 173,
      145, 194, 163, 160, 58, 239, 171, 41, 213, 24,
      63, 155, 130, 137, 206, 47, 121, 1, 97, 139,
      38, 230, 141, 216, 221, 55, 76, 90, 114, 189,
      59, 184, 142, 175, 183, 30, 157, 174, 46, 246,
      150, 124, 61, 219, 2, 243, 75, 176, 88, 108,
      69, 196, 217, 197, 215, 128, 86, 211, 210, 164,
      7, 104, 49, 109, 162, 252, 222, 99, 22, 212,
      143, 223, 21, 40, 119, 57, 4, 120, 45, 247,
      255, 67, 242, 238, 101, 200, 229, 177, 43, 91,
      10, 170, 132, 205, 195, 71, 186, 64, 133, 218,
      224, 82, 233, 100, 248, 53, 161, 56, 19, 129,
      144, 8, 36, 125, 134, 115, 159, 131, 220, 254,
      253, 251, 77, 23, 241, 228, 51, 12, 179, 208,
      116, 245, 94, 81, 92, 25, 87, 74, 16, 185,
      15, 225, 149, 62, 232, 50, 18, 28, 249, 60,
      6, 202, 167, 44, 244, 110, 123, 226, 214, 227,
      135, 54, 89, 72, 178, 192
    )

    /**
     * Companion initializers run in textual order, so this table and the cache must be assigned
     * before BACKEND_COMMAND_PREFIX calls decrypt.
     */
    private val encryptedStrings: Array<String?> = unpackStrings()
    /**
     * Has one cache slot per table entry; indices produced by decrypt must stay below 20.
     */
    private val decryptedStrings = arrayOfNulls<String>(20)

    private val BACKEND_COMMAND_PREFIX = decrypt(156255899, 156256526, 115384452661885L.toInt())

    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(20)
      val count = unpackBlock("", 7, 39, strings, 0)
      // The second block continues at the first free slot returned by the first.
      unpackBlock("", 80, 13, strings, count)
      return strings
    }

    // Splits a length-prefixed block into xor-masked entries; returns the next free slot
    private fun unpackBlock(data: String, firstLength: Int, key: Int, strings: Array<String?>, start: Int): Int {
      // The first entry has firstLength chars. Each later entry is preceded by one char whose code
      // gives its length.
      var count = start
      var pos = 0
      var length = firstLength
      while (true) {
        val chars = data.substring(pos, pos + length).toCharArray()
        var j = 0
        do {
          // Each char is xored with key combined with the mask for its position modulo 7.
          chars[j] = (chars[j].code xor (key xor UNPACK_MASK[j % 7])).toChar()
          j++
        } while (j < chars.size)
        strings[count++] = String(chars).intern()
        pos += length
        // Stops once the read position reaches the end of data, returning the count of filled
        // slots.
        if (pos >= data.length) return count
        length = data[pos].code
        pos++
      }
    }

    // Decodes a table entry once and caches it by slot
    private fun decrypt(slotSeed: Int, keySeed: Int, salt: Int): String {
      // The slot index is derived by xoring both seeds and masking to 16 bits, and it is used
      // directly as an array index.
      val index = (slotSeed xor salt xor 0x4f5) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The starting key offset is looked up from the low byte of the entry's first char.
        val base = DECRYPT_KEY_TABLE[chars[0].code and 0xff]
        val mixed = keySeed xor salt
        // Wraps negative differences into 0..255. For example, a low byte of 10 with a base of 20
        // gives -10, which becomes 246.
        var evenKey = (mixed and 0xff) - base
        if (evenKey < 0) {
          evenKey += 256
        }
        // The odd-position key comes the same way from the second byte of mixed.
        var oddKey = ((mixed and 0xffff) ushr 8) - base
        if (oddKey < 0) {
          oddKey += 256
        }
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            // The key is rotated right by 3 within 8 bits and mixed with the decoded char. For
            // example, a key of 1 rotates to 32 before the xor, so each char depends on every
            // earlier char at the same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          }
          else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        // The decoded text replaces the null in this slot, so each entry is decoded at most once
        // on this path.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
