package com.intellij.ide.o.m;

/** The account state a login panel shows. */
public class m {
}
