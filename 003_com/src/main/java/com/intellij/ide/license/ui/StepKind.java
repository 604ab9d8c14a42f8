/*
 * Three constants; a BaseStepPanel may keep one of them, or null when it is built from a context.
 */
package com.intellij.ide.license.ui;

/** The steps of the licence dialog and the parts of a step. */
public enum StepKind {
  WELCOME, BACK_BUTTON, CONTENT
}
