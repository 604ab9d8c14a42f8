/*
 * Protocol model for forwarding an SSH agent. The host calls requestIdentities and signRequest,
 * passing details of the process that asked. The client replies with its agent's key identities,
 * or with either a signature or a failure for a signing request.
 */
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.protocolExtension
import com.jetbrains.rd.util.reactive.Property

/** The process on the host that asked the agent. */
class SshRequesterProcessInfo(
  val pid: Long,
  val executable: String?,
  val fullCommandLine: String,
  val processTree: String?,
)

class RequestIdentitiesArg(val requesterProcess: SshRequesterProcessInfo)

/**
 * flags is an unsigned 32-bit value, like the flags field of an SSH agent sign request; keyComment
 * may be null.
 */
class SignRequestArg(
  val publicKey: ByteArray,
  val data: ByteArray,
  val flags: UInt,
  val requesterProcess: SshRequesterProcessInfo,
  val keyComment: ByteArray?,
)

/**
 * A signing answer is either a success carrying the signature bytes or a failure with no data, so
 * callers match on the two subclasses.
 */
sealed class SignRequestResult

class SuccessSignRequestResult(val signature: ByteArray) : SignRequestResult()

class FailureSignRequestResult : SignRequestResult()

data class SshKeyIdentity(val publicKey: ByteArray, val comment: ByteArray)

/** The host's SSH agent requests, answered by the client's agent while forwarding is enabled. */
class SshAgentProxyModel {
  val enabled = Property(false)
  val requestIdentities = RdCall<RequestIdentitiesArg, List<SshKeyIdentity>>()
  val signRequest = RdCall<SignRequestArg, SignRequestResult>()
}

/**
 * JvmName gives Java callers sshAgentProxyModelOf(protocol) instead of the default getter name.
 */
@get:JvmName("sshAgentProxyModelOf")
val IProtocol.sshAgentProxyModel: SshAgentProxyModel
  get() = protocolExtension(this, SshAgentProxyModel::class, ::SshAgentProxyModel)
