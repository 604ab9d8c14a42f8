package com.intellij.platform.split.connection.transport.channel

import kotlinx.coroutines.flow.MutableSharedFlow

/** A named flow the transport hands frames or errors to its subscribers through. */
class SignalFlow<T>(val name: String, val flow: MutableSharedFlow<T>)
