/*
 * Turns connection arguments into a fingerprint sender and returns that sender as the connection
 * result. The user name is passed first and the link second.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.thinclient.fingerprint.ClientFingerprintSender
import com.jetbrains.thinclient.fingerprint.ConnectionResult
import com.jetbrains.thinclient.link.ConnectionFlowArguments

/** The start of a connection to a host by its link: the client goes on by sending its fingerprint. */
object ConnectionFlow {
  suspend fun connect(arguments: ConnectionFlowArguments): ConnectionResult =
    ClientFingerprintSender(arguments.userName, arguments.url)
}
