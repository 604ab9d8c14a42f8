// Stand-in for the host IDE platform's in-product notification dialog: this host shows none.
package com.intellij.ide.ui;

import java.awt.Component;

public final class InProductNotificationDialog {
  public InProductNotificationDialog(Component parent, int notificationId, long stamp) {
  }

  public static boolean enabled() {
    return false;
  }

  public void show() {
  }

  public void handleAction() {
  }
}
