package com.intellij.ide.remote.session;

/** The model of the code-with-me panel: the session link and its actions. */
public interface ChainLink extends Handle {
}
