// Stand-in for the host IDE platform's bridges between lifetimes and disposables.
@file:JvmName("LifetimeDisposables")

package com.intellij.openapi.rd

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/** A disposable disposed when this lifetime terminates. */
fun Lifetime.createNestedDisposable(): Disposable {
  val disposable = Disposer.newDisposable()
  onTermination { Disposer.dispose(disposable) }
  return disposable
}

/** A lifetime terminated when this disposable is disposed. */
fun Disposable.defineNestedLifetime(): LifetimeDefinition {
  val lifetime = LifetimeDefinition()
  Disposer.register(this) { lifetime.terminate() }
  return lifetime
}
