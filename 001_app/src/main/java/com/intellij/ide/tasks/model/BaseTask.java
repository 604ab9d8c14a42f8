/*
 * Base for tasks that keep a context object and a flag set once at construction, and subclasses
 * supply execute.
 */
package com.intellij.ide.tasks.model;

/**
 * A task created for a context; the flag is kept as given.
 */
public abstract class BaseTask {
  private final Object context;
  private final boolean flag;

  protected BaseTask(final Object context, final boolean flag) {
    this.context = context;
    this.flag = flag;
  }

  public abstract void execute();
}
