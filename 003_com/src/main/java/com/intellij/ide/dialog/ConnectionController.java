package com.intellij.ide.dialog;

/** The connection a join session panel starts. */
public class ConnectionController {
}
