// Stand-in for the host IDE platform's coroutine helpers: a job cancelled with a disposable.
@file:JvmName("Coroutines")

package com.intellij.util

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import kotlinx.coroutines.Job

fun Job.cancelOnDispose(disposable: Disposable) {
  Disposer.register(disposable) { cancel() }
}
