/*
 * A single-method callback whose argument is the state now in effect.
 */
package com.intellij.ide.consent;

/** Told when the user signs in or out. */
interface StateListener {
  void stateChanged(AbstractLicensePanel state);
}
