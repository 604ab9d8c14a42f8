package com.jetbrains.thinclient.unattendedHost.controlCenter

/** The host label of the unattended host's menu; actions shown in that menu see its place. */
class UnattendedHostMenuLabelAction {
  companion object {
    const val ACTION_PLACE: String = "UnattendedHostMenuLabel"
  }
}
