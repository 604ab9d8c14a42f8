// Stand-in for the host IDE platform's ClientId: the id of the client (the local user or a guest) a call is made for.
package com.intellij.codeWithMe

data class ClientId(val value: String) {
  companion object {
    /** The local user's client. */
    @JvmStatic
    val localId: ClientId = ClientId("Host")

    /** The client of the running call: the local one in a host without guests. */
    @JvmStatic
    val currentOrNull: ClientId?
      get() = localId

    /** The client of the running call. */
    @JvmStatic
    val current: ClientId
      get() = localId
  }
}
