// Stand-in for the rd framework's call helpers.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.framework.IRdCall
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.util.lifetime.Lifetime

/** Starts the call and hands a successful result to [onSuccess]. */
fun <TReq, TRes> IRdCall<TReq, TRes>.startAndAdviseSuccess(request: TReq, onSuccess: (TRes) -> Unit) {
  start(Lifetime.Eternal, request).result.advise(Lifetime.Eternal) { result ->
    if (result is RdTaskResult.Success) onSuccess(result.value)
  }
}
