package com.intellij.ide.remote;

/** A query a licence token is visited with. */
public class ValueVisitor {
}
