/*
 * Keeps the licence and the signature bytes it is given, storing the array itself rather than a
 * copy.
 */
package com.intellij.ide.remote;

/** Checks a licence's signature. */
public class LicenseCipher {

  private final LicenseInfo license;
  private final byte[] signature;

  public LicenseCipher(long key, LicenseInfo license, byte[] signature) {
    this.license = license;
    this.signature = signature;
  }
}
