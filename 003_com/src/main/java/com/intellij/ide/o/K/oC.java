package com.intellij.ide.o.K;

/** An event of the account connection that carries a session. */
public class oC {
}
