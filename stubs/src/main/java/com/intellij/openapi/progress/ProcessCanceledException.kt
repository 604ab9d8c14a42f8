// Stand-in for the host IDE platform's exception of a cancelled operation.
package com.intellij.openapi.progress

import com.intellij.openapi.diagnostic.ControlFlowException

open class ProcessCanceledException : RuntimeException(), ControlFlowException
