// Stand-in for the host IDE platform's factory of a tool window's content.
package com.intellij.openapi.wm

interface ToolWindowFactory
