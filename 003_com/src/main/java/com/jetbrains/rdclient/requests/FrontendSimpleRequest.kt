/*
 * Subclasses supply the model sent for them and a text describing the request.
 */
package com.jetbrains.rdclient.requests

import com.jetbrains.rd.ide.model.RdRequest

/** A request the frontend submits to the backend: it builds the protocol model sent for it. */
abstract class FrontendSimpleRequest {
  abstract fun createModel(): RdRequest

  abstract fun debugDescription(): String
}
