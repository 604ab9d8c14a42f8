/*
 * One call carries each resource request out and its response back.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall

/** An embedded browser whose page resources the host serves. */
class RdCefBrowser {
  val resourceRequest: RdCall<RdCefResourceRequest, RdCefResponse> = RdCall()
}
