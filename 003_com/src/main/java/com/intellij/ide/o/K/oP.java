/*
 * o_5 returns a new instance on every call, never a shared one.
 */
package com.intellij.ide.o.K;

/** Why signing in to the account failed. */
public class oP {
  /** The failure of a sign-in that took too long. */
  public static oP o_5() {
    return new oP();
  }
}
