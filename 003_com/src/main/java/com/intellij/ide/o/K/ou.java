/*
 * Stores the product name and issue date it is built with; the key argument is not kept.
 */
package com.intellij.ide.o.K;

import java.util.Date;

/** Asks a licence document whether it was issued to the product named, at the date given. */
public final class ou {
  private final String name;
  private final Date issued;

  public ou(String name, Date issued, long key) {
    this.name = name;
    this.issued = issued;
  }
}
