// Stand-in for the rd framework's RdTask: a task completed by set().
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.framework.IRdTask
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.util.reactive.Property

class RdTask<T> : IRdTask<T> {

  override val result: Property<RdTaskResult<T>?> = Property(null)

  fun set(value: T) {
    result.set(RdTaskResult.Success(value))
  }

  companion object {
    fun <T> fromResult(value: T): RdTask<T> = RdTask<T>().also { it.set(value) }
  }
}
