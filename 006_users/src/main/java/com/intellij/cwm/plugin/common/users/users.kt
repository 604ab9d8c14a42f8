package com.intellij.cwm.plugin.common.users

import com.intellij.codeWithMe.ClientId
import com.jetbrains.codeWithMe.model.RdUserModel

/** Whether this is the host user: the one registered under the host's local client id. */
val RdUserModel.isHost: Boolean
  get() = userId.clientIdValue == ClientId.localId.value
