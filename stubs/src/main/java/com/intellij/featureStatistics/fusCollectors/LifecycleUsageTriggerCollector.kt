// Stand-in for the host IDE platform's usage statistics of the IDE's life cycle: this host collects none.
package com.intellij.featureStatistics.fusCollectors

object LifecycleUsageTriggerCollector {
  @JvmStatic
  fun onIdeStart() {}
}
