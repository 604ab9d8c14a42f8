/*
 * Static-only holder whose one lookup ignores the key and formats the named IdeBundle message with
 * the parameters given.
 */
package com.intellij.ide.o;

/** The texts of the licence messages. */
public final class c {
  private c() {
  }

  /** The text of the licence message named, with its parameters. */
  public static String o(long key, String name, Object... parameters) {
    return com.intellij.ide.IdeBundle.message(name, parameters);
  }
}
