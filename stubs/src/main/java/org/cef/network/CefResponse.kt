// Stand-in for the embedded browser's response: its status, type and headers.
package org.cef.network

import org.cef.handler.CefLoadHandler

open class CefResponse {
  var error: CefLoadHandler.ErrorCode? = null
  var status: Int = 0
  var statusText: String? = null
  var mimeType: String? = null
  val headers: MutableMap<String, String> = LinkedHashMap()

  fun setHeaderMap(headerMap: Map<String, String>) {
    headers.clear()
    headers.putAll(headerMap)
  }
}
