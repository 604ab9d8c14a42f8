package com.jetbrains.thinclient.jba

// Reads the current ID token from the listener's JBA info service.
private class IdTokenLambda(val listener: ThinClientJbaInfoModelListener) {
  fun idToken(): String? {
    return listener.jbaInfoService.getIdToken()
  }
}
