/*
 * Declares an extension through which plugins add data for a client's action. A provider reads
 * what the snapshot already holds and writes into the sink.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.extensions.ExtensionPointName

/** Adds the context data of a client's action, from what is already known of it ([snapshot]), to [sink]. */
interface BackendActionDataProvider {
  fun dataSnapshot(sink: DataSink, snapshot: DataSnapshot)

  companion object {
    // Implementations register under this extension point name.
    val EP_NAME: ExtensionPointName<BackendActionDataProvider> = ExtensionPointName.create("com.intellij.rdserver.actionDataProvider")
  }
}
