package com.intellij.ide.remote;

/** The client a feedback session is opened for. */
public interface ClientContext {
}
