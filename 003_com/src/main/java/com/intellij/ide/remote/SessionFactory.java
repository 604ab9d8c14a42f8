package com.intellij.ide.remote;

/** Opens the client sessions that licensing panels report through. */
public interface SessionFactory {
}
