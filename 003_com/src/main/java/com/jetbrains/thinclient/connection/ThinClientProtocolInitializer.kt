/*
 * When a frontend protocol is initialized, this hands the protocol and its lifetime to the
 * thin-client virtual file manager singleton.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rdclient.protocol.FrontendProtocolInitializer
import com.jetbrains.thinclient.fs.ThinClientVirtualFileManager

class ThinClientProtocolInitializer : FrontendProtocolInitializer {
    override fun initialize(protocol: IProtocol) {
        ThinClientVirtualFileManager
            .getInstance()
            .initialize(protocol.lifetime, protocol)
    }
}
