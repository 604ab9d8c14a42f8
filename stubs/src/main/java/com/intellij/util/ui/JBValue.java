// Stand-in for the host IDE platform's scaled UI value: the value itself (no scaling here).
package com.intellij.util.ui;

public final class JBValue {
  private final float value;

  public JBValue(float value) {
    this.value = value;
  }

  /**
   * Unscaled, unlike the platform's.
   */
  public float getFloat() {
    return value;
  }
}
