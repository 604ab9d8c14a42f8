// Stand-in for the fleet kernel's rebase support: the client clock of a database snapshot.
package fleet.kernel.rebase

import fleet.kernel.DB
import fleet.kernel.VectorClock

val DB.clientClock: VectorClock? get() = clientVectorClock
