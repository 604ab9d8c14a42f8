/*
 * A single callback, usable as a lambda, that is given the Application once it is ready.
 */
package com.intellij.ide.remote.dialog;

import com.intellij.openapi.application.Application;

/** What to do once the application is ready. */
@FunctionalInterface
public interface AppListener {
  void appReady(Application application);
}
