// Stand-in for the host IDE platform's settings page.
package com.intellij.openapi.options

interface Configurable {
  fun disposeUIResources() {}
}
