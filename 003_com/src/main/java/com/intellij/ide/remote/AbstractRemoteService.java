/*
 * Abstract base whose static part is one shared int. getState and setState read and write it, and
 * the other static accessors delegate to them, so a value written through setCounter is what
 * state, currentFlag and getCounter return. Being static, the value is shared by all services.
 */
package com.intellij.ide.remote;

import kotlinx.coroutines.Deferred;

/**
 * Base of the remote licensing services. Also holds the shared step counter that the licensing
 * code advances and reads back under several names.
 */
public abstract class AbstractRemoteService {

  /**
   * Starts at zero, the int default, until setState or setCounter writes it.
   */
  private static int state;

  public static int getState() {
    return state;
  }

  public static void setState(int value) {
    state = value;
  }

  public static int state() {
    return getState();
  }

  public static int currentFlag() {
    return getState();
  }

  public static int getCounter() {
    return getState();
  }

  public static void setCounter(int value) {
    setState(value);
  }

  public abstract Iterable getHandlers(long key);

  public abstract boolean isEnabled(long key);

  public abstract void handleMessage(String message, String type, ErrorEvent event, long key);

  public abstract void setListener(LicenseCallback licenseCallback, long key);

  public abstract DialogCallbacks getWidget(long key);

  /**
   * This instance overload is unrelated to the static counter; it returns an ExitAction.
   */
  public abstract ExitAction getState(long key);

  public abstract String getDisplayName(long key);

  public abstract ConnectionInfo getConnectionInfo(long key);

  public abstract Deferred loadDeferredItems(long key);
}
