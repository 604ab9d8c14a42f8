/*
 * Holds a server name fixed at construction and implements com.intellij.ide.o.m.ox.
 */
package com.intellij.ide.o.A;

/** The licence server a handle talks to, by name. */
public final class A implements com.intellij.ide.o.m.ox {
  private final String serverName;

  public A(long key, String serverName) {
    this.serverName = serverName;
  }
}
