/*
 * Wraps the raw id string unchanged, without parsing or validating it.
 */
package com.intellij.ide.remote;

/** The id of a licence, as read from its key. */
public class LicenseId {

  private final String rawId;

  public LicenseId(String rawId) {
    this.rawId = rawId;
  }
}
