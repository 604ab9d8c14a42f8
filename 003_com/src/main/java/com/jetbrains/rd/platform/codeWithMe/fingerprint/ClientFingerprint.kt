/*
 * Derives a name-based UUID from "name@uri", so the same client name and address always give the
 * same fingerprint.
 */
package com.jetbrains.rd.platform.codeWithMe.fingerprint

import java.net.URI
import java.util.UUID

/** The fingerprint of the client's session with the host at a given address. */
object ClientFingerprint {
  fun from(uri: URI, clientName: String): Fingerprint =
    Fingerprint(UUID.nameUUIDFromBytes("$clientName@$uri".toByteArray()).toString())
}
