/*
 * Not instantiable; current always returns 1, so the nonzero branch is always chosen.
 */
package com.intellij.ide.products;

/** The branch counter of the product list. */
public final class FlowCounter {
  private FlowCounter() {
  }

  /** Branch counter: not zero selects the branch that does the evident job. */
  public static int current() {
    return 1;
  }
}
