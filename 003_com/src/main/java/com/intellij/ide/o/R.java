package com.intellij.ide.o;

/** A product a licence is asked for; another name of {@link com.intellij.ide.remote.RequestKey}. */
public class R extends com.intellij.ide.remote.RequestKey {
}
