/*
 * Implementations registered under the extension point name below each get the protocol's
 * serializers so they can add their own types.
 */
package com.jetbrains.rdclient.protocol

import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.framework.ISerializers

/** Registers serializers on a new protocol before anything is sent over it. */
interface RdStartUpSerializerRegistrar {
  fun register(serializers: ISerializers)

  companion object {
    val EP_NAME: ExtensionPointName<RdStartUpSerializerRegistrar> =
      ExtensionPointName.create("com.intellij.rdclient.startUpSerializerRegistrar")
  }
}
