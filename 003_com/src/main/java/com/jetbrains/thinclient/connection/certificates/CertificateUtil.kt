/*
 * Reads one X.509 extension as text. The JCA returns the value wrapped in a DER OCTET STRING,
 * which is unwrapped and parsed before the string is taken.
 */
package com.jetbrains.thinclient.connection.certificates

import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Primitive
import org.bouncycastle.asn1.ASN1String
import java.security.cert.X509Certificate

object CertificateUtil {
  /** The text value of [certificate]'s extension [oid]. */
  fun getExtensionValue(certificate: X509Certificate, oid: String): String {
    // A certificate without that extension fails here with IllegalStateException.
    val extension = certificate.getExtensionValue(oid) ?: error("The certificate has no extension $oid")
    val value = ASN1Primitive.fromByteArray(ASN1OctetString.getInstance(extension).octets)
    // A value that is not an ASN.1 string type fails here with ClassCastException.
    return (value as ASN1String).string
  }
}
