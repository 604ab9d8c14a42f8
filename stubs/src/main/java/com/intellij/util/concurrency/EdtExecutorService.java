// Stand-in for the host IDE platform's executor that runs on the AWT event dispatch thread.
package com.intellij.util.concurrency;

import java.awt.EventQueue;
import java.util.concurrent.Executor;

public final class EdtExecutorService implements Executor {
  private static final EdtExecutorService INSTANCE = new EdtExecutorService();

  private EdtExecutorService() {
  }

  public static EdtExecutorService getInstance() {
    return INSTANCE;
  }

  @Override
  public void execute(Runnable command) {
    EventQueue.invokeLater(command);
  }
}
