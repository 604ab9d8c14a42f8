/*
 * Checks the eviction rule of InMemoryPersistentManagedCache. With 1024 entries held, adding one
 * more drops the least recently used entry, and a read counts as a use.
 */
package com.jetbrains.thinclient.util.managedCache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class InMemoryPersistentManagedCacheTest {
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

  @AfterEach
  fun stop() = scope.cancel()

  @Test
  fun `a full cache drops the least recently used entry, not one just read`() = runBlocking {
    val cache = InMemoryPersistentManagedCache<Int, String>(scope)
    for (key in 0 until 1024) cache.put(key, "value $key")

    // Reading key 0 makes it the most recently used entry, so key 1, the oldest one left
    // untouched, is the one the next put drops.
    assertEquals("value 0", cache.get(0))
    cache.put(1024, "value 1024")

    assertEquals("value 0", cache.get(0))
    assertNull(cache.get(1))
    assertEquals("value 1024", cache.get(1024))
    // The size stays at 1024: 1025 puts and one eviction.
    assertEquals(1024, cache.entries().toList().size)
  }
}
