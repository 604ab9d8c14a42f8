// Stand-in for the kernel database's context: the database bound to the current thread, if any.
package com.jetbrains.rhizomedb

class DbContext<out Q>(val impl: Q) {
  companion object {
    private val bound = ThreadLocal<DbContext<*>?>()

    fun isBound(): Boolean = bound.get() != null

    fun threadBound(): DbContext<*> = bound.get() ?: error("No database is bound to this thread")
  }
}
