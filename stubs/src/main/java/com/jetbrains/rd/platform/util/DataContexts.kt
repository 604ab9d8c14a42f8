// Stand-in for the host IDE platform's rd helpers of context data: the project of a data context.
@file:JvmName("DataContexts")

package com.jetbrains.rd.platform.util

import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.project.Project

fun DataContext.getProject(): Project? = getData(CommonDataKeys.PROJECT)
