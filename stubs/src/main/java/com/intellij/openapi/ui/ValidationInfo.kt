// Stand-in for the host IDE platform's validation result: the message of a failed input check.
package com.intellij.openapi.ui

class ValidationInfo(val message: String)
