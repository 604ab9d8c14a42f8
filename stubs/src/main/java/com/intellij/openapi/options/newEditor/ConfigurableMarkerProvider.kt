// Stand-in for the host IDE platform's settings page with a marker text beside its name.
package com.intellij.openapi.options.newEditor

interface ConfigurableMarkerProvider {
  fun getMarkerText(): String?

  fun setMarkerText(text: String?)
}
