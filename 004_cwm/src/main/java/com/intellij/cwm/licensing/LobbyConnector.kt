/*
 * Finds the lobby server for a project and asks it for the session link. connect sets an explicit
 * address that wins over the settings. Otherwise fetchUrl reads the current lobby configuration.
 * Either way, fetchUrl sends a GET for the url path asynchronously and turns the trimmed response
 * body into a URI.
 */
package com.intellij.cwm.licensing

import com.intellij.cwm.plugin.options.CodeWithMeSystemSettings
import com.intellij.cwm.plugin.options.LobbyServerConfiguration
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionStage

/** A project's link to the lobby server, which hands out the link guests join the project's session through. */
class LobbyConnector(private val project: Project) {
  companion object {
    private val LOG = Logger.getInstance(LobbyConnector::class.java)

    /**
     * One connector per project, from the project's services.
     */
    fun getInstance(project: Project): LobbyConnector = project.service()
  }

  /**
   * One HTTP client per connector, reused by every fetch.
   */
  private val client: HttpClient = HttpClient.newHttpClient()

  /**
   * Volatile, because connect and fetchUrl may run on different threads.
   */
  @Volatile
  private var lobbyUri: URI? = null

  /** Uses the lobby server at [address]:[port] instead of the one in the settings. */
  fun connect(address: String, port: Int) {
    // The root path "/" makes fetches go to the url path at the server's root.
    lobbyUri = URI("http", null, address, port, "/", null, null)
    LOG.info("Project ${project.name} uses the lobby server at $lobbyUri")
  }

  /** Asks the lobby server for the link of this project's session. */
  fun fetchUrl(): CompletionStage<URI> {
    // The settings are read on every fetch, so a changed configuration applies to the next call. A
    // configuration that is neither public nor enterprise fails the returned future instead of
    // throwing.
    val lobby = lobbyUri ?: when (val config = service<CodeWithMeSystemSettings>().currentConfig.value) {
      is LobbyServerConfiguration.Public -> config.url.serverURL.toURI()
      is LobbyServerConfiguration.Enterprise -> config.serverURL.toURI()
      else -> return CompletableFuture.failedFuture(IllegalStateException("No lobby server: $config"))
    }
    // resolve replaces the last path segment when the base has no trailing slash: a base path of
    // /lobby gives /url, while /lobby/ gives /lobby/url.
    val request = HttpRequest.newBuilder(lobby.resolve("url")).GET().build()
    return client.sendAsync(request, HttpResponse.BodyHandlers.ofString()).thenApply { response ->
      check(response.statusCode() in 200..299) { "Lobby server answered ${response.statusCode()}: ${response.body()}" }
      // A body that is not a valid URI also fails the stage.
      URI(response.body().trim())
    }
  }
}
