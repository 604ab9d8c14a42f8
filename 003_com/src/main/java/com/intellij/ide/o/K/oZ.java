package com.intellij.ide.o.K;

/** The result of signing in to the account: the session, or why there is none. */
public class oZ {
}
