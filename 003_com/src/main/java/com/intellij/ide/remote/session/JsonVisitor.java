/*
 * Each of the dialog's actions has one method, and each method takes only a long flags value.
 */
package com.intellij.ide.remote.session;

/** The actions of the licence dialog that its controller answers. */
public interface JsonVisitor {
  void refresh(long flags);

  void applySettings(long flags);

  void processPending(long flags);

  void openLink(long flags);

  void showDocumentation(long flags);
}
