/*
 * Lets connection code use the shared ConnectionConfig settings type from this package.
 */
package com.intellij.platform.split.connection.property.config

typealias ConnectionConfig = com.jetbrains.codeWithMe.settings.ConnectionConfig
