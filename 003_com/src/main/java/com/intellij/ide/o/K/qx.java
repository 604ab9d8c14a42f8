package com.intellij.ide.o.K;

/** The user the account connection signs in. */
public class qx {
}
