package com.intellij.ide.dialog;

/** How much room a licence panel has: the full dialog or a compact one. */
public enum Context {
  NORMAL, COMPACT
}
