// Stand-in for the rd framework's IRdTask: a result that arrives later (null until then).
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.reactive.IPropertyView

interface IRdTask<out T> {
  val result: IPropertyView<RdTaskResult<T>?>
}
