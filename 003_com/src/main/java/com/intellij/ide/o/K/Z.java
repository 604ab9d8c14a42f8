/*
 * Holds an R request, a licence key string and an int count, all set once in the constructor.
 */
package com.intellij.ide.o.K;

/** The licence configuration of a handle: the product asked for, the licence key and the seat count. */
final class Z implements com.intellij.ide.o.B {
  private final com.intellij.ide.o.R request;
  private final String licenseKey;
  private final int count;

  Z(com.intellij.ide.o.R request, long key, String licenseKey, int count) {
    this.request = request;
    this.licenseKey = licenseKey;
    this.count = count;
  }
}
