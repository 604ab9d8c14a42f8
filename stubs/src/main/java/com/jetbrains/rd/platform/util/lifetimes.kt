// Stand-in for the host IDE platform's rd lifetimes of its components: a project or the application lives
// as long as the program here, so its lifetime is made on first use and not terminated.
@file:JvmName("ComponentLifetimes")

package com.jetbrains.rd.platform.util

import com.intellij.openapi.components.ComponentManager
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.WeakHashMap

private val componentLifetimes = WeakHashMap<ComponentManager, LifetimeDefinition>()

val ComponentManager.lifetime: Lifetime
  get() = synchronized(componentLifetimes) { componentLifetimes.getOrPut(this) { LifetimeDefinition() } }
