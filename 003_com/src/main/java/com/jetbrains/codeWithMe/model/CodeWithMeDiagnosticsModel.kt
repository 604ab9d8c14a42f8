/*
 * Declares the diagnostics model as a protocol extension: a call that takes no argument and
 * returns the session fingerprints. Callers reach it per protocol through
 * getCodeWithMeDiagnosticsModel or through the extension property.
 */
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.protocolExtension

/** Diagnostics the host answers: the fingerprints of its sessions. */
class CodeWithMeDiagnosticsModel {
  val getFingerprints = RdCall<Unit, FingerprintsData>()
}

fun getCodeWithMeDiagnosticsModel(protocol: IProtocol): CodeWithMeDiagnosticsModel =
  protocolExtension(protocol, CodeWithMeDiagnosticsModel::class, ::CodeWithMeDiagnosticsModel)

/**
 * JvmName gives Java callers codeWithMeDiagnosticsModelOf(protocol) instead of the default getter
 * name.
 */
@get:JvmName("codeWithMeDiagnosticsModelOf")
val IProtocol.codeWithMeDiagnosticsModel: CodeWithMeDiagnosticsModel
  get() = getCodeWithMeDiagnosticsModel(this)
