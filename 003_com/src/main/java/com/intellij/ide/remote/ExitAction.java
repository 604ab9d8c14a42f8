/*
 * Built either from a product alone, which leaves handler null and both flags false, or from a
 * project with its handler and flags.
 */
package com.intellij.ide.remote;

/** The licence state of a product: the asset its licence grants. */
public class ExitAction {

  private final ProductInfo product;
  private Handler handler;
  private boolean granted;
  private boolean trial;

  public ExitAction(long key, ProductInfo product) {
    this.product = product;
  }

  public ExitAction(Project project, Handler handler, long key, boolean granted, boolean trial) {
    // A Project is a ProductInfo, so it fills the same product field.
    this.product = project;
    this.handler = handler;
    this.granted = granted;
    this.trial = trial;
  }
}
