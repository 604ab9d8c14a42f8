/*
 * An empty class whose private constructor blocks creating instances outside it.
 */
package com.jetbrains.thinclient.connection

class ProtocolUtils private constructor()
