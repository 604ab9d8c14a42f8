package com.intellij.ide.remote.session;

/** A notification a licence panel shows as a banner. */
public interface NotificationItem {
}
