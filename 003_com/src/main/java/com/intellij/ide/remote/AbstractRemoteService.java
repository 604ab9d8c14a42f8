package com.intellij.ide.remote;

/**
 * Base of the remote licensing services. Also holds the shared step counter that the licensing
 * code advances and reads back under several names.
 */
public abstract class AbstractRemoteService {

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
}
