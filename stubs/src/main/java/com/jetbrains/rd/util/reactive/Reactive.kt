// Stand-in for the rd framework's reactive helpers (advise variants and flowing values into other properties).
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.Maybe
import com.jetbrains.rd.util.lifetime.Lifetime

/** Advises with the previous value too ([Maybe.None] for the first one). */
fun <T> ISource<T>.adviseWithPrev(lifetime: Lifetime, handler: (prev: Maybe<T>, cur: T) -> Unit) {
  var previous: Maybe<T> = Maybe.None
  advise(lifetime) { current ->
    val prev = previous
    previous = Maybe.Just(current)
    handler(prev, current)
  }
}

fun <T : Any> ISource<T?>.adviseNotNull(lifetime: Lifetime, handler: (T) -> Unit) {
  advise(lifetime) { value -> if (value != null) handler(value) }
}

/** Calls [handler] for the first value only. */
fun <T> ISource<T>.adviseOnce(lifetime: Lifetime, handler: (T) -> Unit) {
  val once = lifetime.createNested()
  advise(once) { value ->
    if (once.terminate()) handler(value)
  }
}

fun IPropertyView<Boolean>.whenTrue(lifetime: Lifetime, handler: (Lifetime) -> Unit) {
  view(lifetime) { valueLifetime, value -> if (value) handler(valueLifetime) }
}

fun IPropertyView<Boolean>.whenFalse(lifetime: Lifetime, handler: (Lifetime) -> Unit) {
  view(lifetime) { valueLifetime, value -> if (!value) handler(valueLifetime) }
}

fun ISignal<Unit>.fire() = fire(Unit)

fun <T : Any> IOptPropertyView<T>.valueOrDefault(default: T): T = valueOrNull ?: default

/** Sets [target] to each value of this source while [lifetime] lives. */
fun <T> ISource<T>.flowInto(lifetime: Lifetime, target: IProperty<T>) {
  advise(lifetime) { target.set(it) }
}

fun <T, R> ISource<T>.flowInto(lifetime: Lifetime, target: IProperty<R>, converter: (T) -> R) {
  advise(lifetime) { target.set(converter(it)) }
}

/** Keeps [target] holding the converted entries of this map while [lifetime] lives. */
fun <K, V, R> IViewableMap<K, V>.flowInto(lifetime: Lifetime, target: MutableMap<K, R>, converter: (V) -> R) {
  view(lifetime) { entryLifetime, key, value ->
    entryLifetime.bracketIfAlive({ target[key] = converter(value) }) { target.remove(key) }
  }
}
