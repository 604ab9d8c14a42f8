/*
 * Keeps the encoded text as given in a final field; nothing here decodes or checks it.
 */
package com.jetbrains.ls.responses;

/** A licence asset as the licence server sends it, still encoded. */
public class EncodedAsset {

  private final String encoded;

  public EncodedAsset(String encoded) {
    this.encoded = encoded;
  }
}
