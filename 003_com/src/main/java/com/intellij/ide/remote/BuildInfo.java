package com.intellij.ide.remote;

/** A licence obtained from the licence server. */
public class BuildInfo {
}
