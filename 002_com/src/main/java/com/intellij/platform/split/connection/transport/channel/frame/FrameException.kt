/*
 * This is an IOException, so frame errors travel the same way as other I/O failures.
 */
package com.intellij.platform.split.connection.transport.channel.frame

import java.io.IOException

/** A frame that could not be read, or not the kind that was expected. */
class FrameException(message: String) : IOException(message) {
  /**
   * The message is built from the expected class's simple name and the received frame's toString.
   */
  constructor(expected: Class<*>, actual: Frame) : this("Expected ${expected.simpleName}, got $actual")
}
