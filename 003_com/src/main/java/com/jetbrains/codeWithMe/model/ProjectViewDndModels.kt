package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType

/** A drop in a client's project view pane, for the host to carry out on the node [targetId]. */
sealed class DndAction(val targetId: Int, val actionType: RdDndActionType, val orderType: RdDndOrderType)

/** Project view nodes dragged within the same pane. */
class DndItemsInsideSelf(
  val ids: List<Int>,
  targetId: Int,
  actionType: RdDndActionType,
  orderType: RdDndOrderType,
) : DndAction(targetId, actionType, orderType)

/** Files dragged from the client machine's file system into the pane. */
class DndFileFromClientFsToBackend(
  val files: List<RemoteFileAddress>,
  targetId: Int,
  actionType: RdDndActionType,
  orderType: RdDndOrderType,
) : DndAction(targetId, actionType, orderType)
