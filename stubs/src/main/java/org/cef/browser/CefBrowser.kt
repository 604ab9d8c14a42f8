// Stand-in for the JCEF browser (no served API jar has the router constructor the code calls): its id.
package org.cef.browser

interface CefBrowser {
  val identifier: Int
}
