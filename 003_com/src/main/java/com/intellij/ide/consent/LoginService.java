/*
 * One shared instance is returned for every key; login only writes a notice to standard error, and
 * cancelLogin does nothing, so sign-in state never changes here.
 */
package com.intellij.ide.consent;

/** The account sign-in of the consent panel; this client has no account service. */
final class LoginService {
  private static final LoginService INSTANCE = new LoginService();

  private LoginService() {
  }

  /**
   * Ignores the key and always returns the instance built when the class loads.
   */
  static LoginService getInstance(long key) {
    return INSTANCE;
  }

  /** Sign-in is not rebuilt here: the account service refuses. */
  void login(long key) {
    System.err.println("Sign-in is not available");
  }

  void cancelLogin(long key) {
  }
}
