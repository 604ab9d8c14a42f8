/*
 * Holds the event and field names for a provider click, plus one shared instance whose log call
 * records nothing.
 */
package com.intellij.ide.consent;

import com.intellij.internal.statistic.eventLog.events.FusInputEvent;

/** The usage events of the consent panel. */
final class LoginUsageCollector {
  static final String PROVIDER_CLICKED = "provider.clicked";
  static final String PROVIDER = "provider";
  private static final LoginUsageCollector INSTANCE = new LoginUsageCollector();

  private LoginUsageCollector() {
  }

  /**
   * Returns the same instance for every key.
   */
  static LoginUsageCollector getInstance(long key) {
    return INSTANCE;
  }

  /** Usage statistics are not collected. */
  void log(String event, long key, String field, String value, FusInputEvent input) {
  }
}
