// Stand-in for the host IDE platform's plug-in descriptor: the members used here.
package com.intellij.ide.plugins;

public interface IdeaPluginDescriptor {
  String getProductCode();

  boolean isEnabled();
}
