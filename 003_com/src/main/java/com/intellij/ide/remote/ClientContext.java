package com.intellij.ide.remote;

/** Which client a session is opened for. */
public final class ClientContext {
}
