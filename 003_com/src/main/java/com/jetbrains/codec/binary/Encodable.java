/*
 * Its single method gives a hex text form and may throw IllegalAccessException, which callers must
 * handle.
 */
package com.jetbrains.codec.binary;

/** A value that can be written out as text. */
public interface Encodable {

  String toHex(long enduringId) throws IllegalAccessException;
}
