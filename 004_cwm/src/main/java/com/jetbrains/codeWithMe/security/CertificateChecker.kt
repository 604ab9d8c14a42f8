package com.jetbrains.codeWithMe.security

import com.jetbrains.codeWithMe.certificate.CertificateChainBuilder

/** Builds and checks certificate chains up to [rootCertificates]: the chain builder with its CA name check; the caller has no revocation lists. */
class CertificateChecker(rootCertificates: List<ByteArray>) : CertificateChainBuilder(rootCertificates, emptyList(), true)
