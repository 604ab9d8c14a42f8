/*
 * The consent panel's two sign-in cards; getInitialCard uses their names as card ids.
 */
package com.intellij.ide.consent;

/** Whether the user of the consent panel is signed in. */
enum AbstractLicensePanel {
  LOGGED_OUT, LOGGED_IN
}
