package com.intellij.ide.o.m;

/** The context of a licence step that it hands on to its parts. */
public class oJ {
}
