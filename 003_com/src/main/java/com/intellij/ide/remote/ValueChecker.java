/*
 * A single-method licence check, so a lambda can supply it.
 */
package com.intellij.ide.remote;

/** Checks a licence: returns whether it may be used, or throws why not. */
@FunctionalInterface
public interface ValueChecker {

  boolean check(Object license);
}
