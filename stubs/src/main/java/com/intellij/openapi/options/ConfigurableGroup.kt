// Stand-in for the host IDE platform's group of settings pages.
package com.intellij.openapi.options

interface ConfigurableGroup
