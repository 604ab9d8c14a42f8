// Stand-in for the embedded browser's callback of an asynchronous request: go on, or give up.
package org.cef.callback

interface CefCallback {
  fun Continue()

  fun cancel()
}
