/*
 * Stores only the name string passed to its constructor.
 */
package com.intellij.ide.remote;

/** The condition that a licence certificate names the given owner. */
public class NameCondition {

  private final String name;

  public NameCondition(String name) {
    this.name = name;
  }
}
