package com.jetbrains.codeWithMe.model

/** A user of the shared session: the host or a guest, with the name and colour shown for them. */
data class RdUserModel(val userId: RdUserId, val name: String, val colorBucket: Int)
