// Stand-in for the host IDE platform's preferences store: the user's Java preferences.
package com.intellij.ide;

import java.util.prefs.Preferences;

/**
 * Keeps string, long and byte-array settings by key in one Java user-preferences node.
 */
public final class Prefs {
  private static final Preferences PREFERENCES = Preferences.userRoot().node("remote-dev-plugin");

  private Prefs() {
  }

  public static String get(String key, String defaultValue) {
    return PREFERENCES.get(key, defaultValue);
  }

  public static void put(String key, String value) {
    PREFERENCES.put(key, value);
  }

  public static long getLong(String key, long defaultValue) {
    return PREFERENCES.getLong(key, defaultValue);
  }

  public static void putLong(String key, long value) {
    PREFERENCES.putLong(key, value);
  }

  public static byte[] getByteArray(String key, byte[] defaultValue) {
    return PREFERENCES.getByteArray(key, defaultValue);
  }

  public static void remove(String key) {
    PREFERENCES.remove(key);
  }
}
