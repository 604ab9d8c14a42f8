package com.intellij.ide.consent;

import com.jetbrains.beaninfo.Callback;

import java.util.List;
import java.util.concurrent.CompletableFuture;

/**
 * The client side that licensing panels and consent forms hand their outcome to: for a consent panel, its sign-in
 * providers and the sign-in it runs.
 */
public interface ActionCallback2 {
  /** Runs the listener whenever the sign-in ends. */
  void register(Runnable listener, long key);

  /**
   * cancelled and reason say why the login is being shown.
   */
  void showLogin(long key, boolean cancelled, Object reason);

  /**
   * Providers arrive asynchronously as a raw List.
   */
  CompletableFuture<List> loadProviders(long key);

  void startLogin(long key, Callback provider);
}
