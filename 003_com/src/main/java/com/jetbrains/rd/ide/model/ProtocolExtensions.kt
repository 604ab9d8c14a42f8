/*
 * Keeps one model per type and owner in a weak map under one lock, so the first call creates it
 * and later calls share it.
 */
package com.jetbrains.rd.ide.model

import java.util.WeakHashMap
import kotlin.reflect.KClass

private val extensions = WeakHashMap<Any, MutableMap<KClass<*>, Any>>()

/** The model of type [type] attached to [owner] (a protocol or a root model), made on first use and kept as long as the owner. */
fun <T : Any> protocolExtension(owner: Any, type: KClass<T>, create: () -> T): T = synchronized(extensions) {
  @Suppress("UNCHECKED_CAST")
  extensions.getOrPut(owner) { HashMap() }.getOrPut(type, create) as T
}
