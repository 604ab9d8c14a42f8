/*
 * Defines the browser queries a client sends and the answers they get.
 */
package com.jetbrains.rd.ide.model

// Protocol models of the JavaScript queries a client's browser page sends to the host.

data class RdCefFrame(val identifier: String, val name: String?, val url: String?, val isMain: Boolean)

data class RdCefQuery(val frame: RdCefFrame, val queryId: Long, val request: String, val persistent: Boolean)

/**
 * Sealed: a response is only a success or a failure, so a when over it needs no else.
 */
sealed class RdCefQueryResponse

data class RdCefQuerySuccess(val response: String?) : RdCefQueryResponse()

data class RdCefQueryFailure(val errorCode: Int, val errorMessage: String?) : RdCefQueryResponse()
