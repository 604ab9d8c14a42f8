package com.jetbrains.ide.model.uiautomation

/** Whether a client shows a tool window, and whether it is the one active. */
enum class BeToolWindowState { Hidden, Visible, Active }
