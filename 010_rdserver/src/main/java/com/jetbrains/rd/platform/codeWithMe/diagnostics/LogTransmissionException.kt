package com.jetbrains.rd.platform.codeWithMe.diagnostics

/** A client's logs could not be had; the message tells why. */
class LogTransmissionException(message: String) : Exception(message)
