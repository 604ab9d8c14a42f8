/*
 * Each static entry point passes straight to ArrayPacker. The three method lookups take the same
 * two long values and return its getMethod result, and the argument helpers return its packed or
 * empty arrays.
 */
package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Method;

/** The reflection helper under the name the host backend uses; {@link ArrayPacker} does the work. */
public final class ReflectionHelper {
  private ReflectionHelper() {
  }

  public static Method method(long h1, long h2) {
    return ArrayPacker.getMethod(h1, h2);
  }

  public static Method findMethod(long h1, long h2) {
    return ArrayPacker.getMethod(h1, h2);
  }

  public static Method resolveMethod(long h1, long h2) {
    return ArrayPacker.getMethod(h1, h2);
  }

  public static Object[] packArguments(Object first, Object... rest) {
    return ArrayPacker.packAll(first, rest);
  }

  public static Object[] callArguments() {
    return ArrayPacker.emptyArgs();
  }
}
