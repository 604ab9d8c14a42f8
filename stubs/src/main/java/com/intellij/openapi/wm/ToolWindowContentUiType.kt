// Stand-in for the host IDE platform's tool window content look: its contents shown as tabs.
package com.intellij.openapi.wm

/**
 * This stub has only TABBED, while the platform's type also has COMBO.
 */
enum class ToolWindowContentUiType { TABBED }
