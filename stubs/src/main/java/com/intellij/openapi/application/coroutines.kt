// Stand-in for the host IDE platform's coroutine contexts: the event dispatch thread and the modality.
@file:JvmName("Coroutines")

package com.intellij.openapi.application

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import java.awt.EventQueue
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

private val edtDispatcher: CoroutineDispatcher = Executor { EventQueue.invokeLater(it) }.asCoroutineDispatcher()

/** Runs coroutines on the AWT event dispatch thread. */
@Suppress("UnusedReceiverParameter")
val Dispatchers.EDT: CoroutineDispatcher
  get() = edtDispatcher

/**
 * Carries no modality, unlike the platform's element, so coroutines here never wait on a modality.
 */
fun ModalityState.asContextElement(): CoroutineContext = EmptyCoroutineContext
