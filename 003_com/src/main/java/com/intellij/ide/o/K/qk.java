package com.intellij.ide.o.K;

/** The context an account sign-in runs in. */
public class qk {
}
