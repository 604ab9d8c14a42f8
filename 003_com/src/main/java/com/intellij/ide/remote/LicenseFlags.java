/*
 * Six constant flags: checkFlag, checksEnabled and isProtectionPeriodOver always return true,
 * while checkFlagAlt, checksSkipped and passThrough always return false. Each returns the same
 * value on every call, so the branches they guard never switch at run time.
 */
package com.intellij.ide.remote;

/**
 * Branch flags of the remote licensing package. Each holds the value under which the code does its
 * evident job: every check runs, and the licence checks stay in force.
 */
public class LicenseFlags {

  static boolean checkFlag() {
    return true;
  }

  static boolean checkFlagAlt() {
    return false;
  }

  static boolean checksEnabled() {
    return true;
  }

  static boolean checksSkipped() {
    return false;
  }

  static boolean passThrough() {
    return false;
  }

  static boolean isProtectionPeriodOver() {
    return true;
  }
}
