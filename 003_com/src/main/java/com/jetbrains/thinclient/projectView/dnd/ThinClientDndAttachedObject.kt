package com.jetbrains.thinclient.projectView.dnd

import java.awt.datatransfer.Transferable

/** What is dragged onto a shared pane. */
internal sealed class ThinClientDndAttachedObject {
  /** Nodes of the same pane, by id. */
  class ProjectViewItems(val ids: List<Int>) : ThinClientDndAttachedObject()

  /** Files from the client machine, as the system hands them over. */
  class LocalFiles(val filesTransferable: Transferable?) : ThinClientDndAttachedObject()
}
