/*
 * getIdToken always returns null, so callers must handle having no token.
 */
package com.jetbrains.thinclient.jba

/** The client's account sign-in, which is not rebuilt here: no one is signed in, so there is no ID token. */
class ThinClientJbaInfoService {
  fun getIdToken(): String? = null
}
