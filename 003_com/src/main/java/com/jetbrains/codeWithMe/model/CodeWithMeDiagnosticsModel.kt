package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall

/** Diagnostics the host answers: the fingerprints of its sessions. */
class CodeWithMeDiagnosticsModel {
  val getFingerprints = RdCall<Unit, FingerprintsData>()
}

fun getCodeWithMeDiagnosticsModel(protocol: IProtocol): CodeWithMeDiagnosticsModel =
  ProtocolModels.get(protocol, CodeWithMeDiagnosticsModel::class.java) { CodeWithMeDiagnosticsModel() }

@get:JvmName("codeWithMeDiagnosticsModelOf")
val IProtocol.codeWithMeDiagnosticsModel: CodeWithMeDiagnosticsModel
  get() = getCodeWithMeDiagnosticsModel(this)
