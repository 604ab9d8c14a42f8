// Stand-in for the host IDE platform's tracing scope of remote development.
@file:JvmName("Scopes")

package com.intellij.remoteDev.tracing

import com.intellij.platform.diagnostic.telemetry.Scope

@JvmField
val RDCT = Scope("rdct")
