package com.intellij.ide.o.o;

/** The sign-in of the account connection that is running. */
class d {
}
