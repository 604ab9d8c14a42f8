package com.intellij.cwm.licensing

/** The product codes a licence for sharing sessions may be issued under. */
object ProductCodes {
  /** The descriptor of this build names no product code, so no licence stamp is looked up. */
  fun all(): List<String> = emptyList()
}
