// Stand-in for the rd framework's IViewableList: a list whose advisers get each addition and removal.
package com.jetbrains.rd.util.reactive

interface IViewableList<out T> : List<T>, ISource<IViewableList.Event<T>> {
  class Event<out T>(val kind: AddRemove, val index: Int, val value: T)
}
