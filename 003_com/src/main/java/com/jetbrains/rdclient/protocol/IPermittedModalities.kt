/*
 * getInstance always returns one shared implementation that does nothing, so calling it before
 * handling messages under a modal dialog has no effect here.
 */
package com.jetbrains.rdclient.protocol

/** The modalities under which the protocol's messages may be handled while a modal dialog is shown. */
interface IPermittedModalities {
  fun allowPumpProtocolUnderCurrentModality()

  companion object {
    private val instance = object : IPermittedModalities {
      /** This client handles the protocol's messages under every modality: there is nothing to allow. */
      override fun allowPumpProtocolUnderCurrentModality() {}
    }

    @JvmStatic
    fun getInstance(): IPermittedModalities = instance
  }
}
