package com.intellij.ide.startup;

/** A licence panel asked for at start-up. */
public class PanelRequest {
}
