package com.intellij.ide.o;

/** What a handle runs first when its check starts. */
public interface N {
  void run();
}
