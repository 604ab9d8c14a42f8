/*
 * Two string getters: the main link value and an extra one.
 */
package com.intellij.ide.dialog;

/** A paid plug-in of a licence, with the links the licensing panel shows for it. */
public interface PaidPluginMarker {
  String getLinkValue();

  String getExtraLinkValue();
}
