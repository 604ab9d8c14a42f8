package com.intellij.ide.remote.session;

/** The part a licence step cannot be without: the model of its main panel. */
public interface oh extends d {
}
