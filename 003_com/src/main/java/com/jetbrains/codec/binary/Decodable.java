package com.jetbrains.codec.binary;

/** A value read back from its encoded bytes. */
public interface Decodable {
}
