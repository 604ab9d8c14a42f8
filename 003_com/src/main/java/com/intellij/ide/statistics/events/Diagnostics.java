/*
 * A static string shared by all callers; it is null until setCheck stores a value, and check
 * returns the value stored last.
 */
package com.intellij.ide.statistics.events;

/** Branch flag of the usage event logger: unset, under which the logger does its evident job. */
final class Diagnostics {
  private static String check;

  private Diagnostics() {
  }

  static String check() {
    return check;
  }

  static void setCheck(String value) {
    check = value;
  }
}
