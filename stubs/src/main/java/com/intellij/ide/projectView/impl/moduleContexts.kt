// Stand-in for the host IDE platform's module context of project view values: a module itself, or the module
// that holds an element.
@file:JvmName("ModuleContexts")

package com.intellij.ide.projectView.impl

import com.intellij.openapi.module.Module
import com.intellij.openapi.module.ModuleUtilCore
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement

fun moduleContext(project: Project, value: Any?): Module? = when (value) {
  is Module -> value
  is PsiElement -> ModuleUtilCore.findModuleForPsiElement(value)
  else -> null
}

fun moduleContexts(project: Project, values: Array<out Any>): List<Module> = values.mapNotNull { moduleContext(project, it) }.distinct()
