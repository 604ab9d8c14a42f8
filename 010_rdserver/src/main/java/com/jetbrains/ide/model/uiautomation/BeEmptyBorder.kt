package com.jetbrains.ide.model.uiautomation

/** No border: the client draws the control without its own. */
class BeEmptyBorder : BeBorder()
