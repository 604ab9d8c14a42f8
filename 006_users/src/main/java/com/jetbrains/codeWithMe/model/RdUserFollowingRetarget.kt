package com.jetbrains.codeWithMe.model

/** This client followed [fromUser], who follows [toUser]: it follows [toUser] now. */
data class RdUserFollowingRetarget(val fromUser: RdUserModel, val toUser: RdUserModel)
