/*
 * Stores three values given at construction and hands each one back unchanged; nothing can alter
 * them afterward.
 */
package com.jetbrains.security.beaninfo.crypto.rsa.key.params;

import java.math.BigInteger;

/** RSA key parameters: whether the key is private, its modulus and its exponent. */
public class KeyHolder {

  private final boolean privateKey;
  private final BigInteger modulus;
  private final BigInteger exponent;

  /**
   * The modulus and exponent are kept exactly as given, with no check for null or sign.
   */
  public KeyHolder(boolean privateKey, BigInteger modulus, BigInteger exponent, long key) {
    this.privateKey = privateKey;
    this.modulus = modulus;
    this.exponent = exponent;
  }

  public boolean isPrivate(long key) {
    return this.privateKey;
  }

  public BigInteger getModulus(long key) {
    return this.modulus;
  }

  public BigInteger getExponent(long key) {
    return this.exponent;
  }
}
