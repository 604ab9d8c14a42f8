/*
 * A single-method handle, usable as a lambda, whose invoke ends the subscription it came from.
 */
package com.intellij.ide.remote.session;

/** Ends a subscription made on a {@link Handle}. */
@FunctionalInterface
public interface Pipeline {
  void invoke();
}
