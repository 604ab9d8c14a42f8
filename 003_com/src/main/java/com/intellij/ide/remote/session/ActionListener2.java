package com.intellij.ide.remote.session;

/** The model of the sharing options panel. */
public interface ActionListener2 extends Handle {
  /** Runs the main action of the sharing options. */
  void performPrimaryAction();
}
