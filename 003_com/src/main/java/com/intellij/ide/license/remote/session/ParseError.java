/*
 * An immutable pair of id and text, both set once at construction, with no getters exposed.
 */
package com.intellij.ide.license.remote.session;

/** A consent option the remote access panel offers: its id and the text the user reads. */
public class ParseError {
  private final String id;
  private final String text;

  public ParseError(String id, String text) {
    this.id = id;
    this.text = text;
  }
}
