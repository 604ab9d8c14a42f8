/*
 * An unchecked exception thrown to end a JSON walk at once; it carries no message or cause and
 * records no stack trace, so throwing it is cheap.
 */
package com.intellij.ide.remote;

/** Ends a {@link JsonWalker} walk early, when the visitor asks for it. */
public class StopWalk extends RuntimeException {

  public StopWalk() {
    super(null, null, false, false);
  }
}
