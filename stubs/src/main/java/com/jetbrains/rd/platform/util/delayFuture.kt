// Stand-in for the host IDE platform's delayed future: completes once the duration has passed.
@file:JvmName("DelayFuture")

package com.jetbrains.rd.platform.util

import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

fun Duration.delayFuture(): CompletableFuture<Unit> =
  CompletableFuture.supplyAsync({ }, CompletableFuture.delayedExecutor(toMillis(), TimeUnit.MILLISECONDS))
