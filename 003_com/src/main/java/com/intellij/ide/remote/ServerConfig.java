package com.intellij.ide.remote;

/** Where a licence asset cache obtains its assets from. */
public class ServerConfig {
}
