/*
 * Two layout modes; BaseStepPanel falls back to NORMAL when it is built from a StepKind.
 */
package com.intellij.ide.dialog;

/** The layout a licensing panel is shown in. */
public enum Context {
  NORMAL,
  COMPACT
}
