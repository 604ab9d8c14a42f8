package com.intellij.ide.remote;

/** Told when the licence state changes. */
public interface LicenseCallback {
}
