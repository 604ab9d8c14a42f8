package com.intellij.ide.licensing;

/** A product a licence is asked for. */
public interface Subject {
}
