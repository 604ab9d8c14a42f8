package com.intellij.ide.remote;

/** The licensing session a panel reports to. */
public final class SessionInfo {
}
