/*
 * o_3 returns the scope that implementations launch into; o takes nothing and returns nothing.
 */
package com.intellij.ide.o;

import kotlinx.coroutines.CoroutineScope;

/** What a handle runs first when its check starts: a launch in the scope it gives. */
public interface N {
  CoroutineScope o_3();

  void o();
}
