package com.intellij.ide.remote.template;

/** The kind of an in-product notification, as its template names it; each kind has a notification type. */
public final class NotificationKind {
}
