package com.intellij.ide.licensing;

import com.intellij.ide.remote.Project;

/** A paid plug-in a licensing session tracks: the paid plug-in controllers' name for {@link Project}. */
public class PluginRef extends Project {
}
