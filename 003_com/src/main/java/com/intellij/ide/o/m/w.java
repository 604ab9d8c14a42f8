package com.intellij.ide.o.m;

/** Handles the licence service of another product than the one the client was built for. */
final class w {
}
