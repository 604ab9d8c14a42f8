package com.intellij.ide.remote;

/** Names the licence a licensing panel asks about. */
public class RequestKey {
}
