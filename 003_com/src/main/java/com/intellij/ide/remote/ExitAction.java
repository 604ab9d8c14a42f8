package com.intellij.ide.remote;

/** The licence state of a product: the asset its licence grants. */
public class ExitAction {

  private final ProductInfo product;

  public ExitAction(long key, ProductInfo product) {
    this.product = product;
  }
}
