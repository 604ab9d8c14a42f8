/*
 * A sign-in settings node: page navigation, the entered value, cancellation, and BaseNode
 * disposal.
 */
package com.intellij.ide.consent;

/** The sign-in settings: the server address entered and the page shown. */
interface AsyncTreeNode extends BaseNode {
  void goToMainPage(long key);

  void setValue(String value, long key);

  void cancel(long key);
}
