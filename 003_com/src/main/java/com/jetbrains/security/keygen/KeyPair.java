/*
 * services() hands back the static field itself, so callers get null.
 */
package com.jetbrains.security.keygen;

import com.intellij.ide.remote.AbstractRemoteService;

/** Holds the services array the key generation branches on; none is set, so every check runs. */
public class KeyPair {

  private static AbstractRemoteService[] services;

  public static AbstractRemoteService[] services() {
    return services;
  }
}
