// Stand-in for the host IDE platform's alarm: runs a request on the AWT event dispatch thread after a delay, until it
// is disposed (with its parent).
package com.intellij.util;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.util.Disposer;

import javax.swing.Timer;

public class Alarm implements Disposable {
  private volatile boolean disposed;

  public Alarm(Disposable parent) {
    Disposer.register(parent, this);
  }

  public void addRequest(Runnable request, int delayMillis) {
    if (disposed) return;
    Timer timer = new Timer(delayMillis, event -> {
      if (!disposed) request.run();
    });
    timer.setRepeats(false);
    timer.start();
  }

  /**
   * The modality state is ignored: the request runs when the timer fires, whatever dialog is open,
   * unlike the platform's alarm.
   */
  public void addRequest(Runnable request, int delayMillis, ModalityState modalityState) {
    addRequest(request, delayMillis);
  }

  public boolean isDisposed() {
    return disposed;
  }

  @Override
  public void dispose() {
    disposed = true;
  }
}
