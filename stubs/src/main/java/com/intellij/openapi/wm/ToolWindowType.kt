// Stand-in for the host IDE platform's tool window type: how a tool window is laid out (docked in the frame here).
package com.intellij.openapi.wm

/**
 * Only DOCKED here; the platform's type also has FLOATING, SLIDING and WINDOWED.
 */
enum class ToolWindowType { DOCKED }
