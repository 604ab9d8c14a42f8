package com.jetbrains.ide.model.uiautomation

/** The side of the client's frame a tool window sits on. */
enum class BeToolWindowPosition { Top, Left, Bottom, Right }
