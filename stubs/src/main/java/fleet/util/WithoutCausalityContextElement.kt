// Stand-in for fleet's coroutine context element that marks calls sent without causality data.
package fleet.util

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class WithoutCausalityContextElement : AbstractCoroutineContextElement(WithoutCausalityContextElement) {
  companion object : CoroutineContext.Key<WithoutCausalityContextElement>
}
