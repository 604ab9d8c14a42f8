package com.intellij.ide.remote;

/** The licensing settings of a session. */
public class Settings {
}
