/*
 * Brings the nested registry type of the interval settings into this package under a shorter name.
 */
package com.intellij.platform.split.connection.services.config.timeouts

import com.intellij.platform.split.connection.config.registry.ConnectionIntervalSettings

typealias ConnectionStateRegistry = ConnectionIntervalSettings.ConnectionStateRegistry
