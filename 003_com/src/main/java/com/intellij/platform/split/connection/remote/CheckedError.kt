/*
 * Application service whose getRemoteConnection always returns null, so callers always see no
 * remote connection; getInstance fetches the registered service from the application.
 */
package com.intellij.platform.split.connection.remote

import com.intellij.openapi.application.ApplicationManager

/** The SSH connection this client reached its host through, when it came that way (none here). */
class CheckedError {
  fun getRemoteConnection(): Any? = null

  companion object {
    /**
     * JvmStatic lets Java code call CheckedError.getInstance() directly instead of going through
     * Companion.
     */
    @JvmStatic
    fun getInstance(): CheckedError = ApplicationManager.getApplication().getService(CheckedError::class.java)
  }
}
