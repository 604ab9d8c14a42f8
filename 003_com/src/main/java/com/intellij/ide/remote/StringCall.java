/*
 * A JSON visitor in which acquire and release keep a depth count around each object, so that
 * invokeProperty can tell fields of the outermost object from deeper ones.
 */
package com.intellij.ide.remote;

/**
 * Collects the value of the first field of the top-level JSON object that its target selects, then stops
 * the walk. The value stays {@code defaultValue} when no field is selected.
 */
final class StringCall implements JsonVisitor {

  private final CallTarget target;
  private String value;
  private int depth;

  StringCall(String defaultValue, CallTarget target, long key) {
    this.value = defaultValue;
    this.target = target;
  }

  @Override
  public boolean invokeProperty(String name, long key, String value) {
    // Depth 1 means inside the outermost object; a field of a nested object, at depth 2 or more,
    // never matches.
    if (depth == 1 && name != null && target.matches(name)) {
      this.value = value;
      // Returning false asks the walker to stop after the first match, so a later matching field
      // cannot overwrite the value.
      return false;
    }
    return true;
  }

  @Override
  public boolean increment(long key, String name) {
    return false;
  }

  @Override
  public boolean decrement(String name, long key) {
    return true;
  }

  @Override
  public boolean acquire(String name, long key) {
    depth++;
    // True only when depth goes from 0 to 1, that is for the outermost object.
    return depth == 1;
  }

  @Override
  public boolean release(String name, long key) {
    depth--;
    return true;
  }
}
