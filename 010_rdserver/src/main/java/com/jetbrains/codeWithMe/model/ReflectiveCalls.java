/*
 * Forwards every call to ArrayPacker. Both lookups return its getMethod result for the two long
 * values, the helpers that take arguments return packAll of the first value and the rest, and the
 * no-argument packArgs returns emptyArgs.
 */
package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Method;

/** The reflection helper under the name the server code uses; {@link ArrayPacker} does the work. */
public final class ReflectiveCalls {
  private ReflectiveCalls() {
  }

  public static Method method(long h1, long h2) {
    return ArrayPacker.getMethod(h1, h2);
  }

  public static Method resolveMethod(long h1, long h2) {
    return ArrayPacker.getMethod(h1, h2);
  }

  public static Object[] arguments(Object first, Object... rest) {
    return ArrayPacker.packAll(first, rest);
  }

  public static Object[] packArgs(Object first, Object... rest) {
    return ArrayPacker.packAll(first, rest);
  }

  public static Object[] packArgs() {
    return ArrayPacker.emptyArgs();
  }
}
