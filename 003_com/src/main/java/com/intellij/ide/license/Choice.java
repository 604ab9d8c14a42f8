package com.intellij.ide.license;

/** A choice the licence confirmation panel offers. */
public interface Choice {
}
