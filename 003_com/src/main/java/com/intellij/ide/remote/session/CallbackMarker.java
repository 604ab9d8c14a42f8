package com.intellij.ide.remote.session;

/** The model of the shared session panel. */
public interface CallbackMarker extends Handle {
}
