/*
 * A result holding both build strings; as a data class, results with equal builds are equal.
 */
package com.jetbrains.thinclient.connection.fingerprint

import com.jetbrains.thinclient.fingerprint.ConnectionResult

/** The host runs another build than the client. */
data class VersionMismatch(val clientBuild: String, val hostBuild: String) : ConnectionResult {
  override fun getName(): String = "version mismatch"
}
