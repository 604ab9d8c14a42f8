/*
 * Holds the place name and the presentation key that the host label uses in the unattended host's
 * menu.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.util.Key

/** The host label of the unattended host's menu; actions shown in that menu see its place. */
class UnattendedHostMenuLabelAction {
  companion object {
    /**
     * The place string that actions in this menu are updated with.
     */
    const val ACTION_PLACE: String = "UnattendedHostMenuLabel"

    /** The status the host label shows beside the host name, kept in the action's presentation. */
    @JvmField
    val STATUS_KEY: Key<StatusLabelUpdate> = Key.create("UnattendedHostMenuLabel.status")
  }
}
