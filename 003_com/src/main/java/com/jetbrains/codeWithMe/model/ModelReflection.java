/*
 * Static facade whose every method forwards to ArrayPacker. The method and field lookups take a
 * pair of long values, and the args variants pack a first value and a varargs rest into one Object
 * array. Each operation has several names that behave identically, so callers can use any of them
 * interchangeably.
 */
package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** The reflection helper under the name the licensing code uses; {@link ArrayPacker} does the work. */
public final class ModelReflection {
  /**
   * The private constructor stops the class from being instantiated, leaving only its static
   * methods.
   */
  private ModelReflection() {
  }

  /**
   * method, findMethod and resolveMethod all return ArrayPacker.getMethod(h1, h2), so the same
   * pair gives the same result whichever name is called.
   */
  public static Method method(long h1, long h2) {
    return ArrayPacker.getMethod(h1, h2);
  }

  public static Method findMethod(long h1, long h2) {
    return ArrayPacker.getMethod(h1, h2);
  }

  public static Method resolveMethod(long h1, long h2) {
    return ArrayPacker.getMethod(h1, h2);
  }

  public static Field field(long h1, long h2) {
    return ArrayPacker.getField(h1, h2);
  }

  public static Field findField(long h1, long h2) {
    return ArrayPacker.getField(h1, h2);
  }

  public static Field resolveField(long h1, long h2) {
    return ArrayPacker.getField(h1, h2);
  }

  /**
   * packAll receives first and rest separately; a call with a single argument gets an empty rest
   * array from Java varargs, never null.
   */
  public static Object[] args(Object first, Object... rest) {
    return ArrayPacker.packAll(first, rest);
  }

  public static Object[] argsOf(Object first, Object... rest) {
    return ArrayPacker.packAll(first, rest);
  }

  public static Object[] buildArgs(Object first, Object... rest) {
    return ArrayPacker.packAll(first, rest);
  }

  public static Object[] packArgs(Object first, Object... rest) {
    return ArrayPacker.packAll(first, rest);
  }

  public static Object[] packArguments(Object first, Object... rest) {
    return ArrayPacker.packAll(first, rest);
  }

  public static Object[] intArgs(int i1) {
    return ArrayPacker.pack(i1);
  }

  public static Object[] longArgs(long l1) {
    return ArrayPacker.pack(l1);
  }

  /**
   * This two-long overload forwards to packPair rather than packAll.
   */
  public static Object[] longArgs(long l1, long l2) {
    return ArrayPacker.packPair(l1, l2);
  }

  /**
   * emptyArgs and noArgs make the same call.
   */
  public static Object[] emptyArgs() {
    return ArrayPacker.emptyArgs();
  }

  public static Object[] noArgs() {
    return ArrayPacker.emptyArgs();
  }
}
