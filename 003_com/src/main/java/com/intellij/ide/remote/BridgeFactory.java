package com.intellij.ide.remote;

/** Creates the bridges of the remote licensing service; registered once when the service starts. */
public class BridgeFactory {
}
