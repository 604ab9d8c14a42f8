// Stand-in for the JCEF router of JavaScript queries to its handlers, made with a config of the page's query functions.
package org.cef.browser

import org.cef.handler.CefMessageRouterHandler

abstract class CefMessageRouter protected constructor(messageRouterConfig: CefMessageRouterConfig?) {
  /**
   * Empty here; the JCEF config holds the names of the page's query and cancel functions.
   */
  class CefMessageRouterConfig

  abstract fun dispose()

  abstract fun addHandler(handler: CefMessageRouterHandler, first: Boolean): Boolean

  abstract fun removeHandler(handler: CefMessageRouterHandler): Boolean

  abstract fun cancelPending(browser: CefBrowser?, handler: CefMessageRouterHandler?)
}
