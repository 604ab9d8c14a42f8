// Stand-in for the host IDE platform's modality state: this host shows no modal dialogs, so there is one state.
package com.intellij.openapi.application

class ModalityState private constructor() {
  companion object {
    private val ANY = ModalityState()

    @JvmStatic
    fun any(): ModalityState = ANY

    @JvmStatic
    fun nonModal(): ModalityState = ANY

    @JvmStatic
    fun current(): ModalityState = ANY
  }

  /**
   * Always true, as there is one state here; the platform compares the two states.
   */
  fun accepts(requestedModality: ModalityState): Boolean = true
}
