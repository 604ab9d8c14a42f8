// Stand-in for the host IDE platform's coroutine context element of a client id: here every call is the local
// user's, so there is nothing to carry.
@file:JvmName("ClientIdContext")

package com.intellij.codeWithMe

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Suppress("UnusedReceiverParameter")
fun ClientId.asContextElement(): CoroutineContext = EmptyCoroutineContext
