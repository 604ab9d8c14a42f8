/*
 * Keeps only the part name; the key passed in is not stored.
 */
package com.intellij.ide.remote;

/** The query for the expiry of the named licence part, visited on a licence token. */
public class ExpiryQuery {

  private final String name;

  public ExpiryQuery(long key, String name) {
    this.name = name;
  }
}
