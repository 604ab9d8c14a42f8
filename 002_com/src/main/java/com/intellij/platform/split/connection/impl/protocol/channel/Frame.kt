/*
 * Lets this package refer to the transport frame type by its short name.
 */
package com.intellij.platform.split.connection.impl.protocol.channel

typealias Frame = com.intellij.platform.split.connection.transport.channel.frame.Frame
