// Stand-in for the embedded browser's load handler: only its network error codes.
package org.cef.handler

interface CefLoadHandler {
  enum class ErrorCode(val code: Int) {
    ERR_NONE(0),
    ERR_FAILED(-2),
    ERR_ABORTED(-3),
    ERR_FILE_NOT_FOUND(-6),
    ERR_TIMED_OUT(-7),
    ERR_CONNECTION_REFUSED(-102),
    ERR_NAME_NOT_RESOLVED(-105);

    companion object {
      /**
       * Any code other than these seven gives null here, though the JCEF enum maps many more
       * network errors.
       */
      @JvmStatic
      fun findByCode(code: Int): ErrorCode? = entries.firstOrNull { it.code == code }
    }
  }
}
