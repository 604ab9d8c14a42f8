// Stand-in for the host IDE platform's action event: the place an action is run from.
package com.intellij.openapi.actionSystem

class AnActionEvent(val place: String)
