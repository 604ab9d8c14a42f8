/*
 * Links a z owner, a g and its C storage, all fixed at construction.
 */
package com.intellij.ide.o.K;

/** The licence check of one plug-in within a handle. */
final class oD {
  private final z owner;
  private final com.intellij.ide.o.A.g plugin;
  private final com.intellij.ide.o.A.C storage;

  oD(z owner, long key, com.intellij.ide.o.A.g plugin, com.intellij.ide.o.A.C storage) {
    this.owner = owner;
    this.plugin = plugin;
    this.storage = storage;
  }
}
