package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.Application
import com.intellij.openapi.client.ClientAppSession

/** The session of the client that controls this host; only asked for while one is connected. */
val Application.controllerSession: ClientAppSession
  get() = controllerSessionOrNull ?: error("No controlling client is connected")
