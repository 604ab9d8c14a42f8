// Stand-in for the fleet kernel: the database of the current context, the transactor as a coroutine
// context element, and waiting for a clock to be reached.
package fleet.kernel

import com.jetbrains.rhizomedb.DbContext
import fleet.util.CompressedVectorClock
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** A snapshot of the kernel database; this stand-in holds the client clock only. */
class DB(internal val clientVectorClock: VectorClock?)

class VectorClock(private val clock: Map<String, Long>) {
  fun compressed(): CompressedVectorClock = CompressedVectorClock(clock)
}

fun db(): DB = DbContext.threadBound().impl as DB

abstract class Transactor : AbstractCoroutineContextElement(Transactor) {
  companion object : CoroutineContext.Key<Transactor>
}

class TimedOutWaitingForClockException(message: String) : RuntimeException(message)

/** Waits until the local database has seen [this] clock; this stand-in's database is always current. */
suspend fun CompressedVectorClock.await() {}
