/*
 * Lets code in this package refer to the registry settings object directly.
 */
package com.intellij.platform.split.connection.config.settings.timeouts

typealias ConnectionIntervalSettings = com.intellij.platform.split.connection.config.registry.ConnectionIntervalSettings
