/*
 * An AppLifecycleListener that runs its task each time appFrameCreated is called and ignores the
 * command-line arguments it is given.
 */
package com.intellij.ide.remote.dialog;

import com.intellij.ide.AppLifecycleListener;

import java.util.List;

/** Runs its task once the application's frame is created. */
final class RunOnAppStartListener implements AppLifecycleListener {
  private final Runnable runnable;

  RunOnAppStartListener(Runnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public void appFrameCreated(List<String> commandLineArgs) {
    runnable.run();
  }
}
