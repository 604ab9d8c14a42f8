/*
 * Checks the future when it runs, not when it is built, so a cancellation that arrives before
 * execution suppresses the callback.
 */
package com.intellij.ide.remote;

import com.intellij.ide.remote.dialog.AppListener;
import com.intellij.openapi.application.ApplicationManager;

import java.util.concurrent.Future;

/** Runs on the event thread: hands the application to the listener unless the task was cancelled. */
class EdtRunnable implements Runnable {

  private final Future future;
  private final AppListener listener;

  EdtRunnable(Future future, AppListener listener) {
    this.future = future;
    this.listener = listener;
  }

  @Override
  public void run() {
    // A future that completed normally or exceptionally is not cancelled, so the listener still
    // runs.
    if (!future.isCancelled()) {
      listener.appReady(ApplicationManager.getApplication());
    }
  }
}
