package com.intellij.ide.remote;

/** The session manager of paid plug-ins: the paid plug-in controllers' name for {@link SessionManager}. */
public class PluginManagerHost extends SessionManager {
}
