// Stand-in for the host IDE platform's end-user agreements: this host has accepted none; texts are kept in memory.
package com.intellij.ide.gdpr

import java.util.concurrent.ConcurrentHashMap

object EndUserAgreement {
  private val contents = ConcurrentHashMap<String, String>()

  @JvmStatic
  fun getAcceptedVersion(documentName: String): Version = Version.UNKNOWN

  @JvmStatic
  fun updateContent(documentName: String, content: String) {
    contents[documentName] = content
  }
}
