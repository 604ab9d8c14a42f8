/*
 * Re-exports the transport's frame classes into the session protocol package, so session code and
 * transport code work on identical types.
 */
package com.intellij.platform.split.connection.property.protocol.channel

// The frames of the session protocol, under the names the session uses.
typealias ClosedFrame = com.intellij.platform.split.connection.transport.channel.frame.ClosedFrame
/**
 * A ConfirmFrame answers a ResumeFrame, and both are ClosedFrame handshake frames.
 */
typealias ConfirmFrame = com.intellij.platform.split.connection.transport.channel.frame.ConfirmFrame
typealias ControlFrame = com.intellij.platform.split.connection.transport.channel.frame.ControlFrame
typealias DataFrame = com.intellij.platform.split.connection.transport.channel.frame.DataFrame
/**
 * Frame is the sealed base, so a when over it is checked for completeness.
 */
typealias Frame = com.intellij.platform.split.connection.transport.channel.frame.Frame
typealias ResumeFrame = com.intellij.platform.split.connection.transport.channel.frame.ResumeFrame
