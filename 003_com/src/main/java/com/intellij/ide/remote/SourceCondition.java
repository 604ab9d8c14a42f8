package com.intellij.ide.remote;

/** A condition a licence certificate is tested against. */
public class SourceCondition {
}
