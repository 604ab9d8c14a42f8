package com.intellij.ide.tasks.model;

public sealed class StringArrayHolder
  permits SingleValueHolder, LazyHolder, ArrayBackedHolder
{
  private static String[] values;

  static {
    // Only swaps in a fresh five-slot array if values was already set.
    if (getValues() != null) {
      setValues(new String[5]);
    }
  }

  /**
   * All callers share this one array; the reference is kept as given, null included.
   */
  public static void setValues(final String[] values) {
    StringArrayHolder.values = values;
  }

  public static String[] getValues() {
    return values;
  }
}
