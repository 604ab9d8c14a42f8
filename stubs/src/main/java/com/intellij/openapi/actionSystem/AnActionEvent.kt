// Stand-in for the host IDE platform's action event: the place an action is run from and how it is shown.
package com.intellij.openapi.actionSystem

class AnActionEvent(val place: String, val presentation: Presentation = Presentation())
