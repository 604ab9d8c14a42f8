package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import java.util.Collections
import java.util.WeakHashMap

/** The protocol extension models: one of each kind per protocol, made on first use. */
internal object ProtocolModels {
  private val models = Collections.synchronizedMap(WeakHashMap<IProtocol, MutableMap<Class<*>, Any>>())

  fun <T : Any> get(protocol: IProtocol, type: Class<T>, create: () -> T): T = synchronized(models) {
    type.cast(models.getOrPut(protocol) { HashMap() }.getOrPut(type, create))
  }
}
