// Stand-in for the host IDE platform's HTTP error: a response with an error status code.
package com.intellij.remoteDev.downloader.exceptions

class ErrorHttpResponseException(val responseCode: Int, val presentableMessage: String) : Exception(presentableMessage)
