// Stand-in for the JCEF handler of JavaScript queries routed to Java.
package org.cef.handler

import org.cef.browser.CefBrowser
import org.cef.browser.CefFrame
import org.cef.callback.CefQueryCallback

interface CefMessageRouterHandler {
  fun onQuery(browser: CefBrowser, frame: CefFrame, queryId: Long, request: String, persistent: Boolean, callback: CefQueryCallback): Boolean

  fun onQueryCanceled(browser: CefBrowser, frame: CefFrame, queryId: Long)
}
