// Stand-in for the embedded browser's request: its address, method and headers.
package org.cef.network

/**
 * The JCEF CefRequest is abstract and backed by a native request; this one is a plain holder.
 */
open class CefRequest(var url: String = "", var method: String = "GET") {
  private val headers = LinkedHashMap<String, String>()

  fun getHeaderMap(headerMap: MutableMap<String, String>) {
    headerMap.putAll(headers)
  }

  fun setHeaderMap(headerMap: Map<String, String>) {
    headers.clear()
    headers.putAll(headerMap)
  }
}
