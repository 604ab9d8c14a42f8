/*
 * Declares a module-internal logger named after GetLogsModelListener.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.diagnostic.logger

internal val logger = logger<GetLogsModelListener>()
