/*
 * Implementations are registered under the extension point name below, and each one gets the new
 * protocol to set up.
 */
package com.jetbrains.rdclient.protocol

import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.framework.IProtocol

/** Sets up what the frontend needs on a protocol once its connection to the host is made. */
interface FrontendProtocolInitializer {
  fun initialize(protocol: IProtocol)

  companion object {
    val EP_NAME: ExtensionPointName<FrontendProtocolInitializer> =
      ExtensionPointName.create("com.intellij.rdclient.frontendProtocolInitializer")
  }
}
