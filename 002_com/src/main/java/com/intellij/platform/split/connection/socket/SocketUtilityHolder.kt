/*
 * Declares an empty class that only its own code could instantiate, given the private constructor.
 */
package com.intellij.platform.split.connection.socket

class SocketUtilityHolder private constructor()
