// Stand-in for the host IDE platform's licensing facade: this host holds no licence, so there is no facade
// instance and no confirmation stamp for any product.
package com.intellij.ui

class LicensingFacade private constructor() {
  fun getConfirmationStamp(productCode: String): String? = null

  companion object {
    @JvmStatic
    fun getInstance(): LicensingFacade? = null
  }
}
