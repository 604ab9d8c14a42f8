// Stand-in for the host IDE platform's preferences store: the user's Java preferences.
package com.intellij.ide;

import java.util.prefs.Preferences;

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

  public static void remove(String key) {
    PREFERENCES.remove(key);
  }
}
