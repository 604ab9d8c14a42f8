// Stand-in for the host IDE platform's component container: a registry of services, each created on
// first use from the implementation class the plug-in descriptor registers for it (or from the
// requested class itself), and kept for later calls.
package com.intellij.openapi.components

import com.intellij.util.messages.MessageBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import java.util.concurrent.ConcurrentHashMap

open class ComponentManager {
  private val implementations = ConcurrentHashMap<Class<*>, Class<*>>()
  private val instances = ConcurrentHashMap<Class<*>, Any>()

  val messageBus: MessageBus = MessageBus()

  fun registerService(serviceClass: Class<*>, implementationClass: Class<*>) {
    implementations[serviceClass] = implementationClass
  }

  open fun <T> getService(serviceClass: Class<T>): T {
    @Suppress("UNCHECKED_CAST")
    return instances.computeIfAbsent(serviceClass) { createInstance(implementations[it] ?: it) } as T
  }

  /**
   * Creates [implementationClass] with the constructor a host would use: one taking this container and/or a
   * coroutine scope of its own (each parameter one of the two), or none.
   */
  fun createInstance(implementationClass: Class<*>): Any {
    val constructor = implementationClass.declaredConstructors.firstOrNull { c ->
      c.parameterCount > 0 && c.parameterTypes.all { it.isInstance(this) || it == CoroutineScope::class.java }
    } ?: implementationClass.getDeclaredConstructor()
    constructor.isAccessible = true
    val arguments = constructor.parameterTypes.map { if (it == CoroutineScope::class.java) CoroutineScope(SupervisorJob()) else this }
    return constructor.newInstance(*arguments.toTypedArray())
  }
}
