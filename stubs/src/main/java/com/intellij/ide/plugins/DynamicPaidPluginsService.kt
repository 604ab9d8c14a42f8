// Stand-in for the host IDE platform's service that loads paid plug-ins while the IDE runs: this host loads
// no plug-ins at run time, so there is nothing to load.
package com.intellij.ide.plugins

class DynamicPaidPluginsService {
  fun loadPaidPlugins() {
  }

  companion object {
    private val instance = DynamicPaidPluginsService()

    @JvmStatic
    fun getInstance(): DynamicPaidPluginsService = instance
  }
}
