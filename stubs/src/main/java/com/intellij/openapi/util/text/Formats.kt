// Stand-in for the host IDE platform's text formats: a duration as text.
package com.intellij.openapi.util.text

import java.time.Duration

object Formats {
  /**
   * Gives only milliseconds here, while the platform's format spells out larger units.
   */
  @JvmStatic
  fun formatDuration(duration: Duration): String = "${duration.toMillis()} ms"
}
