// Stand-in for the rd framework's ISignal: a source that is fired by hand.
package com.jetbrains.rd.util.reactive

interface ISignal<T> : ISource<T> {
  fun fire(value: T)
}
