/*
 * A RemoteApplicationInfo that adds only the product it configures; the key is dropped.
 */
package com.intellij.ide.remote;

/** The licensing configuration of a product. */
public class LicenseConfig extends RemoteApplicationInfo {

  private final ProductInfo product;

  public LicenseConfig(long key, ProductInfo product) {
    this.product = product;
  }
}
