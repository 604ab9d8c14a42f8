/*
 * Client connections carry client and server ids; one-time token connections carry only the URL.
 */
package com.intellij.cwm.session

/** A session on the session server at [url], as a client or through a one-time token. */
sealed class Connection(val url: String)

class ClientConnection(url: String, val clientId: String, val serverId: String) : Connection(url)

class OneTimeTokenConnection(url: String) : Connection(url)
