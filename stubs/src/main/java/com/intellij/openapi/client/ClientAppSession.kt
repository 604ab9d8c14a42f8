// Stand-in for the host IDE platform's application-level client session: a service container of one client.
package com.intellij.openapi.client

import com.intellij.openapi.components.ComponentManager

open class ClientAppSession : ComponentManager() {
  @Volatile
  var isDisposed: Boolean = false
}
