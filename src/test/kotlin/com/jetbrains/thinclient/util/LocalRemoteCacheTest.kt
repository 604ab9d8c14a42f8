/*
 * Checks LocalRemoteCache, which pairs a typed local cache with a byte-level remote one. On
 * creation, the local side takes the remote entries it lacks and keeps its own value when a key
 * exists on both sides. A put reaches both sides, a get that misses locally falls back to the
 * remote, and a remove clears both. RemoteBytes plays the remote side, and the helper functions
 * encode keys and values the same way the externalizers do, so both sides agree on the bytes.
 */
package com.jetbrains.thinclient.util

import com.intellij.util.io.DataExternalizer
import com.intellij.util.io.cache.ManagedCache
import com.jetbrains.thinclient.util.managedCache.InMemoryPersistentManagedCache
import java.io.ByteArrayOutputStream
import java.io.DataInput
import java.io.DataOutput
import java.io.DataOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class LocalRemoteCacheTest {
  /**
   * Unconfined runs launched work at once on the caller's thread until its first suspension.
   * SupervisorJob keeps one failed child from cancelling the others. The scope is cancelled after
   * each test.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

  @AfterEach
  fun stop() = scope.cancel()

  @Test
  fun `the local cache takes the remote entries it lacks, writes go to both, reads fall back to the remote`() = runBlocking {
    val remote = RemoteBytes()
    remote.put(stringBytes("kept"), intBytes(1))
    remote.put(stringBytes("local"), intBytes(2))
    val local = InMemoryPersistentManagedCache<String, Int>(scope)
    // Same key as a remote entry but with a different value (20 against 2), to show that the local
    // value wins.
    local.put("local", 20)

    val cache = LocalRemoteCache(local, remote, StringExternalizer, IntExternalizer, scope)

    // Traced: kept=1 comes over from the remote side, and local stays at 20 rather than taking the
    // remote 2.
    assertEquals(mapOf("kept" to 1, "local" to 20), local.entries().toList().toMap())
    cache.put("new", 3)
    assertEquals(3, intOf(remote.get(stringBytes("new"))!!))
    // Dropping the entry locally makes the next get go to the remote copy.
    local.remove("new")
    assertEquals(3, cache.get("new"))
    cache.remove("kept")
    assertNull(cache.get("kept"))
    assertNull(remote.get(stringBytes("kept")))
  }

  /** A remote cache keyed by the content of the key bytes. */
  private class RemoteBytes : ManagedCache<ByteArray, ByteArray> {
    private val map = ConcurrentHashMap<String, Pair<ByteArray, ByteArray>>()

    override suspend fun put(key: ByteArray, value: ByteArray) {
      // ByteArray keys compare by identity, so the map is keyed on contentToString, while the
      // original key is kept in the pair for entries. For example, writeUTF("kept") becomes "[0,
      // 4, 107, 101, 101, 112, 116]".
      map[key.contentToString()] = key to value
    }

    override suspend fun get(key: ByteArray): ByteArray? = map[key.contentToString()]?.second

    override suspend fun remove(key: ByteArray) {
      map.remove(key.contentToString())
    }

    /**
     * toList takes a snapshot, so the flow does not see later writes.
     */
    override suspend fun entries(): Flow<Pair<ByteArray, ByteArray>> = map.values.toList().asFlow()
  }

  private object StringExternalizer : DataExternalizer<String> {
    /**
     * writeUTF puts a two-byte length first, which matches stringBytes below byte for byte.
     */
    override fun save(out: DataOutput, value: String) = out.writeUTF(value)

    override fun read(input: DataInput): String = input.readUTF()
  }

  private object IntExternalizer : DataExternalizer<Int> {
    /**
     * writeInt writes four bytes, high byte first, the same layout as ByteBuffer's default
     * big-endian order used by intBytes and intOf.
     */
    override fun save(out: DataOutput, value: Int) = out.writeInt(value)

    override fun read(input: DataInput): Int = input.readInt()
  }
}

private fun stringBytes(value: String): ByteArray =
  ByteArrayOutputStream().also { DataOutputStream(it).writeUTF(value) }.toByteArray()

/**
 * For example, 1 gives [0, 0, 0, 1].
 */
private fun intBytes(value: Int): ByteArray = ByteBuffer.allocate(4).putInt(value).array()

private fun intOf(bytes: ByteArray): Int = ByteBuffer.wrap(bytes).int
