/*
 * Defines the items of a patch: an RdPatch is an ordered list of document texts, caret positions
 * and command steps. Each step's descriptor names its project, starts and updates name a group id
 * for undo merging, and undoable action updates list their files.
 */
package com.jetbrains.rd.ide.model

// Protocol models of the patches the host sends a client: the changes made by one command, in order.

/** Identifies a file shared with a client. */
data class RdFileId(val id: Int)

/**
 * Made by getOrCreateRdProjectId from the name, a dash and a counter, e.g. "demo-0".
 */
data class RdProjectId(val value: String)

abstract class RdPatchItem

/** The text of a shared document, sent when a client first opens it. */
data class RdDocumentTextItem(val documentId: Long, val text: String) : RdPatchItem()

/** Where the caret of a text control is, sent when a client first opens it. */
data class RdCaretStateItem(val textControlId: TextControlId, val offset: Int) : RdPatchItem()

/** A step of a command: its start, an update, an undoable action, its finish. */
data class RdCmdItem(val descriptor: RdPatchCmdDescriptor) : RdPatchItem()

abstract class RdPatchCmdDescriptor {
  abstract val projectId: RdProjectId
}

data class RdPatchCmdDescriptorStart(val name: String, val groupId: RdCmdGroupId?, override val projectId: RdProjectId) : RdPatchCmdDescriptor()

data class RdPatchCmdDescriptorUpdate(val name: String, val groupId: RdCmdGroupId?, override val projectId: RdProjectId) : RdPatchCmdDescriptor()

data class RdPatchCmdDescriptorFinish(override val projectId: RdProjectId) : RdPatchCmdDescriptor()

data class RdPatchUndoableActionUpdate(
  val type: String,
  val fileIds: List<RdFileId>?,
  val isGlobal: Boolean,
  override val projectId: RdProjectId
) : RdPatchCmdDescriptor()

/** How a command is merged with its neighbours for undo. */
abstract class RdCmdGroupId

/**
 * Fieldless group ids are plain classes, so two instances never compare equal, unlike the
 * data-class ids below.
 */
class RdTrnspGroupId : RdCmdGroupId()

class RdEdtGroupId : RdCmdGroupId()

class RdDelGroupId : RdCmdGroupId()

data class RdStringGroupId(val id: String) : RdCmdGroupId()

data class RdIntGroupId(val id: Int) : RdCmdGroupId()

data class RdDocGroupId(val fileId: RdFileId) : RdCmdGroupId()

/**
 * textControlId may be null; isUndo tells an undo from a redo.
 */
data class RdUndoGroupId(val textControlId: TextControlId?, val isUndo: Boolean) : RdCmdGroupId()

/**
 * Built by PatchSession in the order the changes were pushed.
 */
data class RdPatch(val items: List<RdPatchItem>)
