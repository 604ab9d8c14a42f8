package com.jetbrains.rdserver.actions

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ide.model.ActionComponentRequest
import com.jetbrains.rd.util.lifetime.Lifetime

// Suspend handler bound to the model that builds the action component for a request.
private class BindWithModelLambda(private val host: BackendAsyncActionHost) {

  suspend operator fun invoke(lifetime: Lifetime, request: ActionComponentRequest): BeControl = run {
    host.getComponent(lifetime, request)

  }
}
