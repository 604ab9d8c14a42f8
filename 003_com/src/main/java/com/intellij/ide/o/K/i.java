/*
 * A subclass of z whose constructor only rearranges its arguments for the z constructor.
 */
package com.intellij.ide.o.K;

import java.io.File;
import java.util.Collection;
import java.util.concurrent.Future;
import java.util.function.BiConsumer;

import org.jetbrains.annotations.NotNull;

/**
 * The licence handle of a host whose product is not licensed through one of its plug-ins: the same check as
 * {@link z}, run for the product's licence key and seat count. The session hands the licence key twice and the
 * product's name; the check takes the key once.
 */
public class i extends z {
  /**
   * The parameter order differs from z's: here licenseKey comes before count, and key sits before
   * the collections.
   */
  public i(com.intellij.ide.o.R request, String licenseKey, int count, String sameLicenseKey, String productName, long key,
    Collection descriptors, String licenseId, Future pendingProject, BiConsumer onResult, @NotNull BiConsumer onDone,
    @NotNull File licenseFile) {
    // Passes count before licenseKey and moves key after pendingProject to match z's order, so
    // changing either signature means changing this call too.
    super(request, count, licenseKey, descriptors, licenseId, pendingProject, key, onResult, onDone, licenseFile);
  }
}
