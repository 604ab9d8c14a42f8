package com.intellij.ide.remote.session;

/** A message a licensing panel shows in its banner. */
public final class NotificationItem {
}
