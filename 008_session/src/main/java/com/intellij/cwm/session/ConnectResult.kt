package com.intellij.cwm.session

import kotlinx.serialization.Serializable

/** The session server's answer to a connect, disconnect or handshake call. */
@Serializable
class ConnectResult
