/*
 * Passes its bytes, flag and key to the base codec in the order it receives them.
 */
package com.jetbrains.codec.binary;

/** The codec over bytes as they were read. */
public class ByteDecoder extends ObfuscatedCodec {

  public ByteDecoder(byte[] data, boolean requestValidParameters, long key) {
    super(data, requestValidParameters, key);
  }
}
