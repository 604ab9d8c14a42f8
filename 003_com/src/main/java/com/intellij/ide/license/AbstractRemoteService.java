package com.intellij.ide.license;

/** Another name, in the licence panels, of {@link com.intellij.ide.remote.AbstractRemoteService}, whose shared step counter they read. */
public abstract class AbstractRemoteService extends com.intellij.ide.remote.AbstractRemoteService {
}
