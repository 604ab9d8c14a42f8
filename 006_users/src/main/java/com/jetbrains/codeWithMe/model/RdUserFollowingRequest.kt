package com.jetbrains.codeWithMe.model

/** A user asks to be followed by the others; with [force] they are not asked first. */
data class RdUserFollowingRequest(val userId: RdUserId, val force: Boolean)
