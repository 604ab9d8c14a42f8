package com.intellij.ide.license.remote.session;

/** A consent option the remote access panel offers. */
public class ParseError {
}
