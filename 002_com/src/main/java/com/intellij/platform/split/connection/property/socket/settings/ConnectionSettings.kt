package com.intellij.platform.split.connection.property.socket.settings

/** The settings a split connection was opened with. */
class ConnectionSettings
