// Stand-in for the host IDE platform's links to a remote development host: the parameters, URL-encoded,
// after a fixed web or client prefix.
package com.intellij.remoteDev.util

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object RemoteDevProtocolUtil {
  @JvmStatic
  fun createHttpUrl(params: Map<String, String>): String = "https://remote-dev.link/#" + encode(params)

  @JvmStatic
  fun createGatewayUrl(params: Map<String, String>): String = "remote-dev://connect#" + encode(params)

  private fun encode(params: Map<String, String>): String =
    params.entries.joinToString("&") { (name, value) -> name + "=" + URLEncoder.encode(value, StandardCharsets.UTF_8) }
}
