/*
 * Static facade with one-letter names over ArrayPacker: a packs a first value and a varargs rest,
 * c finds a field and d finds a method by two longs, and d() gives an empty argument array.
 */
package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** The reflection helper under the short name the dialogs use; {@link ArrayPacker} does the work. */
public final class p {
  private p() {
  }

  public static Object[] a(Object first, Object... rest) {
    return ArrayPacker.packAll(first, rest);
  }

  public static Field c(long h1, long h2) {
    return ArrayPacker.getField(h1, h2);
  }

  public static Method d(long h1, long h2) {
    return ArrayPacker.getMethod(h1, h2);
  }

  /**
   * This overload of d takes no parameters and returns empty arguments rather than a Method.
   */
  public static Object[] d() {
    return ArrayPacker.emptyArgs();
  }
}
