/*
 * Holds the reactive state of a port-forwarding tab: flags for saving, remote mode, unsaved
 * changes and input errors, the selected port, and one list per forwarding kind. Ports are routed
 * to their kind's list by runtime type. Any change to those lists rebuilds allForwardedPorts as
 * reverse, then direct, then exposed entries. Index-based removal walks the lists in that same
 * order, so an index taken from allForwardedPorts reaches the matching entry.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedDirectPortUiData
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedExposedPortUiData
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedPortUiData
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedReversePortUiData

data class PortForwardingTabState(
  var isSaving: Boolean = false,
  val hasPorts: Property<Boolean> = Property(false),
  val selectedPort: Property<ForwardedPortUiData?> = Property(null),
  val reverseForwardPorts: ViewableList<ForwardedPortUiData> = ViewableList(),
  val directForwardPorts: ViewableList<ForwardedPortUiData> = ViewableList(),
  val exposedPorts: ViewableList<ForwardedPortUiData> = ViewableList(),
  val allForwardedPorts: ViewableList<ForwardedPortUiData> = ViewableList(),
  val isRemote: Property<Boolean> = Property(false),
  val hasUnsavedChanges: OptProperty<Boolean> = OptProperty(false),
  var hasNoInputErrors: Property<Boolean> = Property(true)
) {
  /**
   * This must stay in the same order as updateAllForwardedPortsList for indices to line up. It is
   * declared before init because property initializers and init blocks run top to bottom, and init
   * reads it.
   */
  val allListsForForwardedPorts = listOf(reverseForwardPorts, directForwardPorts, exposedPorts)

  init {
    // Keep the combined list in sync with any change to the per-kind lists
    allListsForForwardedPorts.forEach { it.advise(Lifetime.Eternal) { this.updateAllForwardedPortsList() } }
  }

  // The index addresses the per-kind lists as if they were concatenated in order
  fun removeForwardedPortAt(index: Int): ForwardedPortUiData? {
    return run {
      var currentIndex = index
      for (list in allListsForForwardedPorts) {
        val listSize = list.size
        // With list sizes 2, 3 and 1, index 4 skips the first list (4 becomes 2) and removes
        // directForwardPorts[2]. Index 6 runs past every list and returns null.
        if (currentIndex < listSize) {
          return list.removeAt(currentIndex)
        }
        currentIndex -= listSize
      }
      return null
    }
  }

  fun addForwardedPort(portData: ForwardedPortUiData) {
    val targetList = findTargetForwardedPortsList(portData)
    targetList.add(portData)
  }

  fun addForwardedPorts(portsData: List<ForwardedPortUiData>) {
    portsData.forEach { addForwardedPort(it) }
  }

  fun removeForwardedPort(portData: ForwardedPortUiData) {
    val targetList = findTargetForwardedPortsList(portData)
    targetList.remove(portData)
  }

  private fun findTargetForwardedPortsList(portUiData: ForwardedPortUiData): ViewableList<ForwardedPortUiData> {
    // An unknown subtype throws IllegalStateException here, so addForwardedPort and
    // removeForwardedPort fail for it instead of doing nothing.
    return when (portUiData) {
      is ForwardedReversePortUiData -> reverseForwardPorts
      is ForwardedExposedPortUiData -> exposedPorts
      is ForwardedDirectPortUiData -> directForwardPorts
      else -> error("Unknown port data type: ${portUiData::class.java.simpleName}")
    }
  }

  private fun updateAllForwardedPortsList() {
    // The list is rebuilt from scratch, so its subscribers see a clear followed by fresh adds on
    // every change to any per-kind list.
    allForwardedPorts.clear()
    allForwardedPorts.addAll(reverseForwardPorts)
    allForwardedPorts.addAll(directForwardPorts)
    allForwardedPorts.addAll(exposedPorts)
  }

}
