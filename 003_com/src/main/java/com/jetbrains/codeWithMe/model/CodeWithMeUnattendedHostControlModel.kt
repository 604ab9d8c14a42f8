/*
 * Protocol extension model for licensing with an unattended host. Its three optional properties
 * hold the product info, the host certificate and the licensing JSON, and each stays unset until
 * one side sets it. The extension property obtains the model through protocolExtension, using the
 * class as its key.
 */
package com.jetbrains.codeWithMe.model

import com.intellij.platform.split.connection.q.A
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.ide.model.protocolExtension
import com.jetbrains.rd.util.reactive.OptProperty
import java.security.cert.X509Certificate

/**
 * The licensing shared with an unattended host: the product it runs, its certificate, and the client's licensing
 * state as JSON.
 */
class CodeWithMeUnattendedHostControlModel {
  /**
   * OptProperty starts without a value, so readers must handle the unset state rather than a null.
   */
  val productInfo = OptProperty<A>()
  val hostCertificate = OptProperty<X509Certificate>()
  val licensingFacadeJson = OptProperty<String>()
}

val IProtocol.codeWithMeUnattendedHostControlModel: CodeWithMeUnattendedHostControlModel
  get() = protocolExtension(this, CodeWithMeUnattendedHostControlModel::class, ::CodeWithMeUnattendedHostControlModel)
