/*
 * Holds a g instance, a licence id string and a licence File, all set once in the constructor.
 */
package com.intellij.ide.o.A;

import java.io.File;

/** Where the licence of a plug-in is kept: its licence id and file. */
public final class C {
  private final g plugin;
  private final String licenseId;
  private final File licenseFile;

  public C(g plugin, long key, String licenseId, File licenseFile) {
    this.plugin = plugin;
    this.licenseId = licenseId;
    this.licenseFile = licenseFile;
  }
}
