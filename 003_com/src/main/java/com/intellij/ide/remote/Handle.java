/*
 * Adds no state to SessionHandlers; its protected constructor forwards the flags, connection info,
 * model id and handlers unchanged.
 */
package com.intellij.ide.remote;

import java.util.Collection;

/** The handlers a licensing session holds for one product tracked beside its root. */
public class Handle extends SessionHandlers {

  protected Handle(Flags userFlags, ConnectionInfo into, long modelId, Collection handlers) {
    super(userFlags, into, modelId, handlers);
  }
}
