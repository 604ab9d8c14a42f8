package com.intellij.ide.o.K;

/** The licence document a message carries, queried for its products and dates. */
public class qX {
}
