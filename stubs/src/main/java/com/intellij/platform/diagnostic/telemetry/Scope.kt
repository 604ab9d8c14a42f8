// Stand-in for the host IDE platform's tracing scope: a name for a tracer.
package com.intellij.platform.diagnostic.telemetry

class Scope(val name: String)
