package com.intellij.ide.dialog;

/** How the licence dialog ended for a product: what the user chose and the state that leaves the licence in. */
public final class ExitResult {
}
