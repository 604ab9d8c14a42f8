package com.intellij.ide.remote.session;

/** A link shown with the title of a licence step. */
public class o5 {
}
