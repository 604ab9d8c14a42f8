// Stand-in for fleet's compressed vector clock: the counter of each replica, as sent along with calls.
package fleet.util

import kotlinx.serialization.Serializable

@Serializable
data class CompressedVectorClock(val clock: Map<String, Long> = emptyMap())
