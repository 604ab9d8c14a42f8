// Stand-in for the host IDE platform's tool window internals: the decorator that frames its contents, its
// decoration (icon, gear actions), empty text and sizing.
package com.intellij.openapi.wm.ex;

import com.intellij.openapi.actionSystem.ActionGroup;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowType;
import com.intellij.openapi.wm.impl.InternalDecorator;
import com.intellij.util.ui.StatusText;
import javax.swing.Icon;

public interface ToolWindowEx extends ToolWindow {
  InternalDecorator getDecorator();

  ToolWindowDecoration getDecoration();

  StatusText getEmptyText();

  ToolWindowType getInternalType();

  void stretchWidth(int value);

  void stretchHeight(int value);

  void setAdditionalGearActions(ActionGroup additionalGearActions);

  /** The icon and the extra gear menu actions a tool window is shown with. */
  record ToolWindowDecoration(Icon icon, ActionGroup actionGroup) {}
}
