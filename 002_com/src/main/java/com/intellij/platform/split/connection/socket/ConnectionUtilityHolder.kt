/*
 * Declares a memberless class whose private constructor blocks creating instances outside it.
 */
package com.intellij.platform.split.connection.socket

class ConnectionUtilityHolder private constructor()
