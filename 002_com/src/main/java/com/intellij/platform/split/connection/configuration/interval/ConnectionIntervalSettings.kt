/*
 * Lets code in this package refer to the registry settings object directly.
 */
package com.intellij.platform.split.connection.configuration.interval

typealias ConnectionIntervalSettings = com.intellij.platform.split.connection.config.registry.ConnectionIntervalSettings
