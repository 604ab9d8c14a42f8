package com.intellij.ide.remote.session;

/** The state a licence panel follows. */
public class oF {
}
