/*
 * Serves the host's two agent calls, listing keys and signing, by passing them to the agent behind
 * agentProxy.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.RequestIdentitiesArg
import com.jetbrains.codeWithMe.model.SignRequestArg
import com.jetbrains.codeWithMe.model.SignRequestResult
import com.jetbrains.codeWithMe.model.SshKeyIdentity
import com.jetbrains.codeWithMe.model.SuccessSignRequestResult
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection

/** Answers the host's agent requests with the agent [agentProxy] reaches. */
internal class SshAgentConnectionOverProxy(private val agentProxy: AgentProxy) : SshAgentConnection {
  /**
   * The request's arguments are not used: every identity the agent holds is listed with its key
   * blob and comment.
   */
  override fun requestIdentities(request: RequestIdentitiesArg): List<SshKeyIdentity> =
    agentProxy.identities.map { SshKeyIdentity(it.blob, it.comment) }

  override fun sign(request: SignRequestArg): SignRequestResult {
    val signature = agentProxy.sign(request.publicKey, request.data)
    // A null or empty signature counts as a refusal and is reported as a failure.
    return if (signature == null || signature.isEmpty()) FailureSignRequestResult() else SuccessSignRequestResult(signature)
  }
}
