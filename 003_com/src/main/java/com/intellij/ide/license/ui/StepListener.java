/*
 * A single method with the same signature as BaseStepPanel.dispatchAction.
 */
package com.intellij.ide.license.ui;

/** A step of the licence dialog that runs its action. */
interface StepListener {
  void dispatchAction(long key);
}
