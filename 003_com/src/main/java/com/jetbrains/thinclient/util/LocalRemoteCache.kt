/*
 * Layers a typed local cache over a byte-array remote cache, converting keys and values with the
 * given externalizers. A coroutine launched at construction copies remote entries into the local
 * cache. Writes and removals go to both caches. Reads try the local cache first.
 */
package com.jetbrains.thinclient.util

import com.intellij.util.io.DataExternalizer
import com.intellij.util.io.cache.ManagedCache
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal class LocalRemoteCache<K, V>(
  internal val localCache: ManagedCache<K, V>,
  private val remoteCache: ManagedCache<ByteArray, ByteArray>,
  private val keySerializer: DataExternalizer<K>,
  private val valueSerializer: DataExternalizer<V>,
  coroutineScope: CoroutineScope
) : ManagedCache<K, V> {
  init {
    coroutineScope.launch {
      remoteCache.entries().collect { (key, value) ->
        val key = keyFromBytes(key)
        val value = valueFromBytes(value)
        // Existing local entries win, so a remote value only fills a key the local cache lacks.
        if (localCache.get(key) == null) {
          localCache.put(key, value)
        }
      }
    }
  }

  override suspend fun entries(): Flow<Pair<K, V>> {
    // Lists only the local cache, so remote entries appear here only after the init coroutine has
    // copied them.
    return localCache.entries()
  }

  override suspend fun put(key: K, value: V) {
    localCache.put(key, value)
    // The local write happens first, so if remote serialization or storage throws, the local entry
    // stays.
    remoteCache.put(toBytes(key), valueToBytes(value))
  }

  override suspend fun get(key: K): V? {
    // A remote hit is deserialized and returned but is not written back into the local cache.
    return localCache.get(key)
           ?: remoteCache.get(toBytes(key))?.let { valueFromBytes(it) }
  }

  override suspend fun remove(key: K) {
    localCache.remove(key)
    remoteCache.remove(toBytes(key))
  }

  private fun toBytes(key: K): ByteArray = getBytes(key, keySerializer)

  internal fun keyFromBytes(key: ByteArray): K {
    return keySerializer.read(DataInputStream(ByteArrayInputStream(key)))
  }

  internal fun valueFromBytes(value: ByteArray): V {
    return valueSerializer.read(DataInputStream(ByteArrayInputStream(value)))
  }

  private fun valueToBytes(value: V): ByteArray = getBytes(value, valueSerializer)

  /**
   * Writes one object into a fresh in-memory buffer; both keys and values are encoded through this
   * routine.
   */
  private fun <T> getBytes(data: T, serializer: DataExternalizer<T>): ByteArray {
    val outputStream = ByteArrayOutputStream()
    val dataOutputStream = DataOutputStream(outputStream)
    serializer.save(dataOutputStream, data)
    return outputStream.toByteArray()
  }
}
