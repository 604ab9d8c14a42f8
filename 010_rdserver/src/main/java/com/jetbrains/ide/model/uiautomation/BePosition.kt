package com.jetbrains.ide.model.uiautomation

/** The side of its target a client shows a popup on. */
enum class BePosition { Above, Below }
