// Stand-in for the host IDE platform's kinds of client sessions.
package com.intellij.openapi.client

/**
 * Only two kinds here; the platform's enum has more, such as local and all.
 */
enum class ClientKind {
  /** Sessions of remote clients: all but the local user's. */
  REMOTE,

  /** Sessions of guests: remote clients that do not control the host. */
  GUEST;

  fun matches(session: ClientSession): Boolean = when (this) {
    REMOTE -> session.isRemote
    GUEST -> session.isGuest
  }
}
