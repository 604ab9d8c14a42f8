/*
 * Takes the key before the flag, unlike ByteDecoder, and reorders them for the base codec.
 */
package com.jetbrains.codec.binary;

/** The codec over bytes to be written. */
public class ByteEncoder extends ObfuscatedCodec {

  public ByteEncoder(byte[] data, long key, boolean requestValidParameters) {
    super(data, requestValidParameters, key);
  }
}
