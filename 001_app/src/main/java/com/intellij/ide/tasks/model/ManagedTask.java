/*
 * Package-private task that passes its context and flag straight to the base class, and whose
 * execute does nothing.
 */
package com.intellij.ide.tasks.model;

class ManagedTask extends BaseTask {
  ManagedTask(final Object context, final boolean flag) {
    super(context, flag);
  }

  @Override
  public void execute()
  {
  }
}
