package com.intellij.ide.o.o;

import com.jetbrains.beaninfo.u;
import java.util.concurrent.CompletableFuture;

/** The account connection of the client: signing in and out, and the listeners of its state. */
public interface r {
  CompletableFuture o_3(long key);

  void o(long key, u source);

  void o(long key, boolean flag, String text);

  void o_4(long key);

  y o_5(long key);

  com.intellij.ide.o.m.m o(long key);

  void q(R listener, long key);

  void o(long key, R listener);

  void m(long key, E entry);

  void o(E entry, long key);
}
