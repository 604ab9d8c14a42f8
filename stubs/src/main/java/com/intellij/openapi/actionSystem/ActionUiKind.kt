// Stand-in for the host IDE platform's kinds of UI an action is shown in.
package com.intellij.openapi.actionSystem

enum class ActionUiKind { NONE, TOOLBAR, POPUP }
