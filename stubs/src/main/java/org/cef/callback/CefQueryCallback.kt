// Stand-in for the JCEF answer to a JavaScript query.
package org.cef.callback

interface CefQueryCallback {
  fun success(response: String?)

  fun failure(errorCode: Int, errorMessage: String?)
}
