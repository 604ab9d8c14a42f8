/*
 * Static facade that forwards method lookup and argument packing to ArrayPacker, holding no state
 * itself.
 */
package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Method;

/** The reflection helper under the name the unattended host uses; {@link ArrayPacker} does the work. */
public final class MethodResolver {
  /**
   * Private, so the class serves only its static methods.
   */
  private MethodResolver() {
  }

  public static Method resolveMethod(long h1, long h2) {
    return ArrayPacker.getMethod(h1, h2);
  }

  public static Object[] packArguments(Object first, Object... rest) {
    return ArrayPacker.packAll(first, rest);
  }
}
