/*
 * A static facade over ArrayPacker. The lookups take two long values and return a Method or Field,
 * and the argument helpers build Object arrays for invocation.
 */
package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** The reflection helper under the name the connection code uses; {@link ArrayPacker} does the work. */
public final class ReflectiveAccess {
  /**
   * The private constructor means the class is only ever used through its static members.
   */
  private ReflectiveAccess() {
  }

  public static Method method(long h1, long h2) {
    return ArrayPacker.getMethod(h1, h2);
  }

  /**
   * This makes the same call as method, so both names give the same result.
   */
  public static Method resolveMethod(long h1, long h2) {
    return ArrayPacker.getMethod(h1, h2);
  }

  public static Field field(long h1, long h2) {
    return ArrayPacker.getField(h1, h2);
  }

  /**
   * Takes the first argument apart from the rest, so a call always passes at least one argument.
   */
  public static Object[] args(Object first, Object... rest) {
    return ArrayPacker.packAll(first, rest);
  }

  public static Object[] noArgs() {
    return ArrayPacker.emptyArgs();
  }

  /**
   * Like noArgs, this returns ArrayPacker.emptyArgs().
   */
  public static Object[] invocationArguments() {
    return ArrayPacker.emptyArgs();
  }
}
