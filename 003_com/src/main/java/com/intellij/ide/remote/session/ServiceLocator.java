/*
 * A CancelledException subtype that passes its key and message straight to its superclass and adds
 * nothing of its own.
 */
package com.intellij.ide.remote.session;

import com.intellij.ide.remote.CancelledException;

/** Thrown when no service is found to send a feedback report through; its message tells the user why. */
final class ServiceLocator extends CancelledException {
  ServiceLocator(long key, String message) {
    super(key, message);
  }
}
