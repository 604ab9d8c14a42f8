package com.intellij.ide.remote.session;

/** The remote session the access dialog asks about. */
public interface RemoteSession {
}
