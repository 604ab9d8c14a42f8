// Stand-in for the host IDE platform's alarm: runs a request on the AWT event dispatch thread after a delay.
package com.intellij.util;

import com.intellij.openapi.Disposable;

import javax.swing.Timer;

public class Alarm {
  public Alarm(Disposable parent) {
  }

  public void addRequest(Runnable request, int delayMillis) {
    Timer timer = new Timer(delayMillis, event -> request.run());
    timer.setRepeats(false);
    timer.start();
  }
}
