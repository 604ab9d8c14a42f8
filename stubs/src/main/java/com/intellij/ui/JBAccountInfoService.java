// Stand-in for the host IDE platform's account service: only the account data type is named here.
package com.intellij.ui;

public interface JBAccountInfoService {
  /** The signed-in user's account data. */
  final class JBAData {
    public final String id;
    public final String loginName;
    public final String email;

    public JBAData(String id, String loginName, String email) {
      this.id = id;
      this.loginName = loginName;
      this.email = email;
    }
  }
}
