// Stand-in for the host IDE platform's application info: the running IDE's version and build.
package com.intellij.openapi.application;

import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.BuildNumber;

public abstract class ApplicationInfo {
  public static ApplicationInfo getInstance() {
    return ApplicationInfoImpl.getShadowInstance();
  }

  public abstract String getVersionName();

  public abstract BuildNumber getBuild();
}
