/*
 * Carries a response's status, error code, headers, length and optional redirect, but never its
 * body, which is pulled separately through its own call.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall

/** The host's answer to a resource request; its body is fetched chunk by chunk through [nextDataChunk]. */
class RdCefResponse(
  val status: Int,
  val errorCode: Int,
  val statusText: String,
  val mimeType: String,
  val headers: List<RdCefHeader>,
  val length: Int,
  val redirectUrl: String?,
) {
  /** Given the most bytes wanted, answers the next bytes of the body; fewer than wanted at its end. */
  val nextDataChunk: RdCall<Int, ByteArray> = RdCall()

  override fun toString(): String = "RdCefResponse(status=$status, mimeType=$mimeType, length=$length)"
}
