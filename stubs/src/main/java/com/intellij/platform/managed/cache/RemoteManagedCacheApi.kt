// Stand-in for the host IDE platform's remote managed cache service: the backend's caches, kept here in
// this process, each a map of byte keys to byte values.
package com.intellij.platform.managed.cache

import com.intellij.platform.project.ProjectId
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

data class CacheId(val name: String, val projectId: ProjectId)

data class RemoteManagedCacheBuildParams(val serDeVersion: Int)

class RemoteManagedCacheApi {
  private val caches = ConcurrentHashMap<CacheId, ConcurrentHashMap<ByteBuffer, ByteArray>>()

  /** Creates the cache if it is new and gives its entries. */
  suspend fun createCacheAndProvideEntries(cacheId: CacheId, buildParams: RemoteManagedCacheBuildParams): Flow<Pair<ByteArray, ByteArray?>>? =
    cache(cacheId).entries.map { (key, value) -> key.array() to value }.asFlow()

  /** Stores [value] under [key]; a null value removes the entry. */
  suspend fun put(cacheId: CacheId, key: ByteArray, value: ByteArray?) {
    if (value == null) cache(cacheId).remove(ByteBuffer.wrap(key)) else cache(cacheId)[ByteBuffer.wrap(key.copyOf())] = value
  }

  suspend fun get(cacheId: CacheId, key: ByteArray): ByteArray? = cache(cacheId)[ByteBuffer.wrap(key)]

  private fun cache(cacheId: CacheId) = caches.computeIfAbsent(cacheId) { ConcurrentHashMap() }

  companion object {
    private val instance = RemoteManagedCacheApi()

    fun getInstance(): RemoteManagedCacheApi = instance
  }
}
