/*
 * An abstract base for handles: subclasses supply the abstract checks and reports, while the base
 * owns one CompletableDeferred that o_14 exposes and q_4 cancels.
 */
package com.intellij.ide.o.K;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

/** The licence handle of a connection to a remote host: the check it runs and what it reports. */
public abstract class H {
  private final oi loader;
  /**
   * Created incomplete and with no parent job, so only this handle's own calls complete or cancel
   * it.
   */
  private final CompletableDeferred<Object> result = CompletableDeferredKt.CompletableDeferred(null);

  protected H(oi loader, long key) {
    this.loader = loader;
  }

  /** Branch flag: selects the branch that does the evident job. */
  public static boolean s() {
    // Always returns true.
    return true;
  }

  /** Branch flag: the branch it guards is the one left out. */
  public static boolean G() {
    // Always returns false.
    return false;
  }

  protected abstract boolean r(long key);

  protected abstract boolean h(long key);

  public abstract com.intellij.ide.o.W o_13(long key);

  public abstract com.intellij.ide.o.a o_15(long key);

  public abstract String o_16(long key);

  public abstract com.intellij.ide.o.B o_18(long key);

  public abstract void o(com.intellij.ide.o.N callback, long key);

  protected abstract void K_3(long key);

  protected abstract void C_3(long key);

  /** The result of the licence check of this handle, completed when the check ends. */
  public Deferred o_14(long key) {
    // Returns the same object on every call, so all callers wait on one result.
    return result;
  }

  /** Releases the handle: a check still running ends without a result. */
  protected void q_4(long key) {
    // Cancels with no cause; a result that has already completed is kept, because cancelling a
    // finished deferred has no effect.
    result.cancel(null);
  }
}
