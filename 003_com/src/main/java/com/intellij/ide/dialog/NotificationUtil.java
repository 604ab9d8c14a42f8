/*
 * Static flags read by the licence dialogs: four return constants, and one is a volatile field
 * that can be switched at run time.
 */
package com.intellij.ide.dialog;

/** Branch flags of the licence dialogs. */
final class NotificationUtil {
  /**
   * Volatile, so a change made on one thread is seen by readers on other threads; it starts as
   * true.
   */
  private static volatile boolean active = true;

  private NotificationUtil() {
  }

  /** Branch flag: selects the branch that does the evident job. */
  static boolean isEnabled() {
    // Always true, so callers always take the branch this flag guards.
    return true;
  }

  /** Branch flag: selects the branch that does the evident job while it is set. */
  static boolean isActive() {
    return active;
  }

  static void setActive(boolean value) {
    active = value;
  }

  /** Branch flag: selects the branch that checks both button lists. */
  static boolean assertUnique() {
    return true;
  }

  /** Branch flag: the branch it guards is the one left out. */
  static boolean isBypassed() {
    return false;
  }

  /** Branch flag: the branch it guards is the one left out. */
  static boolean isSuppressed() {
    return false;
  }
}
