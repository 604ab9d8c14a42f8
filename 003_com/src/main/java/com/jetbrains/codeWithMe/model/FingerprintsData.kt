package com.jetbrains.codeWithMe.model

/** The session fingerprints the host recorded. */
data class FingerprintsData(val fingerprints: List<String>)
