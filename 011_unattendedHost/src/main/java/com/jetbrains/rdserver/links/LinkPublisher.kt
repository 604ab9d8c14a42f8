/*
 * Application service that receives this host's web and client links and writes them to the IDE
 * log at info level.
 */
package com.jetbrains.rdserver.links

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.Logger

/** Makes the links that reach this host known: the web link and the client link. */
class LinkPublisher {
  fun publish(httpUrl: String, gatewayUrl: String) {
    logger.info("Links to this host: $httpUrl $gatewayUrl")
  }

  companion object {
    private val logger = Logger.getInstance(LinkPublisher::class.java)

    /**
     * Fetched from the application, so there is one instance per IDE process.
     */
    fun getInstance(): LinkPublisher = ApplicationManager.getApplication().getService(LinkPublisher::class.java)
  }
}
