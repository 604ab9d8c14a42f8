/*
 * Implementations answer both agent requests, listing identities and signing data, and block the
 * caller until each result is ready.
 */
package com.jetbrains.rd.platform.codeWithMe.sshAgentProxy

import com.jetbrains.codeWithMe.model.RequestIdentitiesArg
import com.jetbrains.codeWithMe.model.SignRequestArg
import com.jetbrains.codeWithMe.model.SignRequestResult
import com.jetbrains.codeWithMe.model.SshKeyIdentity

/** An SSH agent the requests of the other side are answered by. */
interface SshAgentConnection {
  fun requestIdentities(request: RequestIdentitiesArg): List<SshKeyIdentity>

  fun sign(request: SignRequestArg): SignRequestResult
}
