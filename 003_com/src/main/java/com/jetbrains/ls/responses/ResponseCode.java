/*
 * Only two outcomes are possible: OK or ERROR.
 */
package com.jetbrains.ls.responses;

/** The outcome the licence server reports for a request. */
public enum ResponseCode {
  OK, ERROR
}
