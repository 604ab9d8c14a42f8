/*
 * Simple frontend request whose model is a refresh request, newly created on each createModel
 * call.
 */
package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdRefreshRequest
import com.jetbrains.rd.ide.model.RdRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

class FrontendRefreshRequest : FrontendSimpleRequest() {
  companion object {
    private val description: String
      get() = ""
  }

  /**
   * The declared return type is the base RdRequest, not the concrete refresh type.
   */
  override fun createModel(): RdRequest = RdRefreshRequest()

  override fun debugDescription(): String = description
}
