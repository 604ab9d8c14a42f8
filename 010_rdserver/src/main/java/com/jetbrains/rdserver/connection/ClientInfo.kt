package com.jetbrains.rdserver.connection

/** Who asks to join: the user's id and the name of their client. */
class ClientInfo(val userId: String, val clientName: String)
