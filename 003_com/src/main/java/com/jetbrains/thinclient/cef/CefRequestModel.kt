/*
 * Headers are collected into an insertion-ordered map, so the model lists them in the order they
 * were added, with one value per name.
 */
package com.jetbrains.thinclient.cef

import com.jetbrains.rd.ide.model.RdCefHeader
import com.jetbrains.rd.ide.model.RdCefRequest
import org.cef.network.CefRequest

/** The protocol model of a browser request. */
internal fun CefRequest.toModel(): RdCefRequest {
  val headers = LinkedHashMap<String, String>().also { getHeaderMap(it) }
  return RdCefRequest(url, method, headers.map { (name, value) -> RdCefHeader(name, value) })
}
