package com.intellij.ide.remote;

/** Keeps the licensing sessions of the products and plug-ins and the licences they hold. */
public class SessionManager {
}
