package com.intellij.ide.o.m;

/** Handles the licence service of the product the client was built for. */
final class oS {
}
