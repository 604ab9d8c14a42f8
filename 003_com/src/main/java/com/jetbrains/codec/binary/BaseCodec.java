/*
 * Abstract codec base whose equals hands the comparison to the subclass's equalsBytes, always
 * passing 0 as the id.
 */
package com.jetbrains.codec.binary;

/** Base of the binary codecs: two values are equal when their bytes are. */
public abstract class BaseCodec {

  abstract boolean equalsBytes(long enduringId, BaseCodec other);

  abstract BaseCodec asDecoder(long enduringId);

  abstract BaseCodec asEncoder(long enduringId);

  @Override
  public boolean equals(Object other) {
    // Reference equality returns true at once; null and non-codec values fail instanceof and give
    // false, so equalsBytes only ever receives a codec.
    return this == other || other instanceof BaseCodec && equalsBytes(0L, (BaseCodec) other);
  }
}
