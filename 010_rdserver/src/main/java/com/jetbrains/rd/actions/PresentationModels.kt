package com.jetbrains.rd.actions

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.Presentation
import com.jetbrains.rd.ide.model.ActionPresentationModel

/** What a client shows of [action]: the presentation's text (the action's own text where it has none). */
fun Presentation.toModel(action: AnAction): ActionPresentationModel = ActionPresentationModel(text ?: action.templateText, icon != null)
