/*
 * Holds the server's address as a final string set by the constructor.
 */
package com.intellij.ide.session;

/** The address of the licence server a product asks. */
public class LicenseServer {

  private final String url;

  public LicenseServer(long key, String url) {
    this.url = url;
  }
}
