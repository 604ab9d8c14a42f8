// Stand-in for the host IDE platform's product names.
package com.intellij.openapi.application;

/**
 * Names derive from version name "IDE", unlike the platform.
 */
public final class ApplicationNamesInfo {
  private static final ApplicationNamesInfo INSTANCE = new ApplicationNamesInfo();

  private ApplicationNamesInfo() {
  }

  public static ApplicationNamesInfo getInstance() {
    return INSTANCE;
  }

  public String getFullProductName() {
    return ApplicationInfo.getInstance().getVersionName();
  }

  public String getLowercaseProductName() {
    return getFullProductName().toLowerCase();
  }
}
