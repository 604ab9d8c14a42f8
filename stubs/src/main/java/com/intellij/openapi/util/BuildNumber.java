// Stand-in for the host IDE platform's build number: a product code and the version components.
package com.intellij.openapi.util;

public final class BuildNumber {
  private final String productCode;
  private final String version;

  public BuildNumber(String productCode, String version) {
    this.productCode = productCode;
    this.version = version;
  }

  public String getProductCode() {
    return productCode;
  }

  public String asStringWithoutProductCodeAndSnapshot() {
    // Returns version as given, with no snapshot part removed, unlike the platform's.
    return version;
  }
}
