/*
 * Holds key-value pairs in an LRUCache map behind a coroutine mutex, so puts, gets, removes and
 * entry snapshots run one at a time. Low-memory signals go into a one-slot flow, and a coroutine
 * in the given scope debounces them and clears the map under the same lock.
 */
package com.jetbrains.thinclient.util.managedCache

import com.intellij.openapi.util.LowMemoryWatcher
import com.intellij.util.io.cache.ManagedCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * In-memory [ManagedCache] backed by an LRU map; the map is cleared when memory runs low.
 */
internal class InMemoryPersistentManagedCache<K, V>(scope: CoroutineScope) : ManagedCache<K, V> {
  private val map = LRUCache<K, V>()
  private val lock = Mutex()

  /**
   * With one replay slot and DROP_OLDEST, tryEmit from the watcher callback never suspends, and
   * repeated signals collapse into one.
   */
  private val clearRequests = MutableSharedFlow<Unit>(
    replay = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  init {
    val handler = LowMemoryWatcher.register { clearRequests.tryEmit(Unit) }
    scope.launch {
      // A burst of signals within 100 ms causes a single clear.
      clearRequests
        .debounce(100)
        .collectLatest {
          lock.withLock {
            map.clear()
          }
        }
    }
    // Unregisters the watcher once the scope's job completes, when the collector is no longer
    // running.
    scope.coroutineContext.job.invokeOnCompletion { handler.stop() }
  }

  override suspend fun put(key: K, value: V) {
    lock.withLock {
      map.put(key, value)
    }
  }

  override suspend fun get(key: K): V? = lock.withLock {
    map.get(key)
  }

  override suspend fun remove(key: K) {
    lock.withLock {
      map.remove(key)
    }
  }

  /**
   * The pairs are copied into a list while holding the lock, so later changes to the map do not
   * show up in the returned flow.
   */
  override suspend fun entries(): Flow<Pair<K, V>> = lock.withLock { map.entries.map { it.toPair() } }.asFlow()
}
