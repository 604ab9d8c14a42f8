// Stand-in for the host IDE platform's ConcurrentList: a list safe for concurrent use.
package com.intellij.util.containers

interface ConcurrentList<E> : MutableList<E>
