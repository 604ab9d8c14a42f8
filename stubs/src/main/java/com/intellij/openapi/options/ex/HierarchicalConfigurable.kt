// Stand-in for the host IDE platform's settings page placed under a parent page.
package com.intellij.openapi.options.ex

import com.intellij.openapi.options.Configurable

interface HierarchicalConfigurable : Configurable {
  fun getParentId(): String?

  fun addChild(configurable: Configurable?): HierarchicalConfigurable
}
