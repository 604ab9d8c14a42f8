/*
 * Sends session requests as JSON posts through one shared HTTP client. send resolves the path,
 * posts the body and rejects non-2xx statuses. request decodes the body into the caller's reified
 * type and ignores unknown keys. The connection is used here only for logging.
 */
package com.intellij.cwm.session

import com.intellij.cwm.remote.session.request.SessionRequest
import com.intellij.openapi.diagnostic.Logger
import com.intellij.remoteDev.downloader.exceptions.ErrorHttpResponseException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** Posts session requests to the session server and reads its JSON answers. */
abstract class BaseSessionHandler(private val connection: Connection) {
  protected companion object {
    val LOG: Logger = Logger.getInstance(BaseSessionHandler::class.java)

    /**
     * PublishedApi lets the public inline request reach this internal decoder after it is inlined
     * into subclasses.
     */
    @PublishedApi
    internal val json = Json { ignoreUnknownKeys = true }

    private val client: HttpClient = HttpClient.newHttpClient()
  }

  /** Sends [request] and returns the answer read as [TResp], with the response status code. */
  protected inline fun <reified TResp : Any> request(request: SessionRequest): Pair<TResp, Int> {
    val (body, statusCode) = send(request)
    // Decoding failures propagate from kotlinx.serialization; unknown fields are skipped, but
    // missing required ones still fail.
    return json.decodeFromString(serializer<TResp>(), body) to statusCode
  }

  /** Posts [request] and returns the response body and status code; an error status throws [ErrorHttpResponseException]. */
  @PublishedApi
  internal fun send(request: SessionRequest): Pair<String, Int> {
    val uri = request.uri.resolve(request.path)
    LOG.debug("Session request to $uri for ${connection.url}")
    val httpRequest = HttpRequest.newBuilder(uri)
      .header("Content-Type", "application/json")
      .POST(HttpRequest.BodyPublishers.ofString(request.body))
      .build()
    val response = client.send(httpRequest, HttpResponse.BodyHandlers.ofString())
    // Only statuses from 200 to 299 pass, so the returned status code is always in that range.
    if (response.statusCode() !in 200..299) {
      throw ErrorHttpResponseException(response.statusCode(), "${response.statusCode()} from $uri: ${response.body()}")
    }
    return response.body() to response.statusCode()
  }
}
