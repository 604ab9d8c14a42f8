/*
 * Carries a confirmation call from an Int to a Boolean and a signal with a URL. The extension
 * property asks protocolExtension for this protocol's model and passes the constructor for
 * building one.
 */
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.protocolExtension
import com.jetbrains.rd.util.reactive.Signal

/** Port forwarding between the host and the controller's client. */
class PortForwardingModel {
  /** Asks the client's user whether a client port may be opened on the host; answers true if allowed. */
  val askReverseForwardingConfirmation: RdCall<Int, Boolean> = RdCall()

  /** Opens the URL in the client's browser. */
  val openUrlInBrowser: Signal<String> = Signal()
}

val IProtocol.portForwardingModel: PortForwardingModel
  get() = protocolExtension(this, PortForwardingModel::class, ::PortForwardingModel)
