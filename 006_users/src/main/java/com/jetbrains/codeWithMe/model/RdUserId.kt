package com.jetbrains.codeWithMe.model

/** The id of a user of the shared session: the value of their client id. */
data class RdUserId(val clientIdValue: String)
