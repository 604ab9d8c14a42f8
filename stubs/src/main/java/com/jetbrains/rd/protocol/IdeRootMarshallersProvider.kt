// Stand-in for the IDE's root marshallers of its rd protocols: registers none.
package com.jetbrains.rd.protocol

import com.jetbrains.rd.framework.IMarshallersProvider

object IdeRootMarshallersProvider : IMarshallersProvider
