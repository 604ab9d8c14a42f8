/*
 * Simple frontend request submitted by the save-all documents listener; each createModel call
 * builds a new save-all model.
 */
package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdSaveAllRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

class FrontendSaveAllRequest : FrontendSimpleRequest() {
  companion object {
    private val description: String
      get() = ""
  }

  override fun createModel(): RdSaveAllRequest = RdSaveAllRequest()

  override fun debugDescription(): String = description
}
