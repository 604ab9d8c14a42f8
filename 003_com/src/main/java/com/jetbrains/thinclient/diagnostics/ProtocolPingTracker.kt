package com.jetbrains.thinclient.diagnostics

import com.jetbrains.codeWithMe.model.CodeWithMeDiagnosticsModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView

/** The ping tracking of a connection: its diagnostics [model], and whether its wire is [connected], while [lifetime] lasts. */
class ProtocolPingTracker(val lifetime: Lifetime, val model: CodeWithMeDiagnosticsModel, val connected: IPropertyView<Boolean>)
