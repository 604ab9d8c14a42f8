package com.intellij.ide.remote.session;

/** An action of a licence panel notification. */
public interface NotificationAction2 {
}
