// Stand-in for the host IDE platform's end-user agreements: this host has accepted none and keeps no texts.
package com.intellij.ide.gdpr

object EndUserAgreement {
  @JvmStatic
  fun getAcceptedVersion(documentName: String): Version = Version.UNKNOWN

  @JvmStatic
  fun updateContent(documentName: String, content: String) {
  }
}
