package com.jetbrains.codeWithMe.security

import com.jetbrains.codeWithMe.certificate.DefaultCompanion

/** The data of a licence key: the key read by [DefaultCompanion]. */
class LicenseKeyData(keyData: String) : DefaultCompanion(keyData)
