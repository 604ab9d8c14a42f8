// Stand-in for the host IDE platform's tool window anchor: the side of the frame a tool window sits on.
package com.intellij.openapi.wm

enum class ToolWindowAnchor { TOP, LEFT, BOTTOM, RIGHT }
