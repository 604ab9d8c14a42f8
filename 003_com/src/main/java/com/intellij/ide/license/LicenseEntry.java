package com.intellij.ide.license;

/** An entry of the licence list. */
public class LicenseEntry {
}
