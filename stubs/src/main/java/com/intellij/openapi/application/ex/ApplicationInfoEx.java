// Stand-in for the host IDE platform's extended application info: the build's dates; this host offers no
// subscription form or tips.
package com.intellij.openapi.application.ex;

import com.intellij.openapi.application.ApplicationInfo;

import java.util.Calendar;

public abstract class ApplicationInfoEx extends ApplicationInfo {
  public abstract boolean isEAP();

  public abstract Calendar getBuildTime();

  public abstract Calendar getMajorReleaseBuildDate();

  public String getSubscriptionFormId() {
    return null;
  }

  public boolean areSubscriptionTipsAvailable() {
    return false;
  }
}
