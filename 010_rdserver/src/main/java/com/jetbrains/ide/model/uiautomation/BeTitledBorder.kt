package com.jetbrains.ide.model.uiautomation

/** A border with a title, the text indented by [paddingLeft], and [margin] outside it. */
class BeTitledBorder(val title: String, val paddingLeft: Int, val margin: BeMargin) : BeBorder()
