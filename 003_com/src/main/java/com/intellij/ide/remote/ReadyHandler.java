package com.intellij.ide.remote;

/** Obtains a licence from the licence server for a product, reporting progress and errors. */
public class ReadyHandler extends Handler<BuildInfo> {
}
