/*
 * Picks one of eight colour buckets, probing onward from the name's hash bucket and wrapping
 * round, and reuses the hashed bucket once all eight are taken.
 */
package com.intellij.cwm.plugin.common.control

import kotlin.math.absoluteValue

/** The colours users are shown in, as buckets of a palette. */
object CodeWithMeColors {
  const val COLOR_BUCKET_COUNT: Int = 8

  /** The bucket for [userName]: the one its name hashes to, or the next one no other user occupies. */
  fun calculateColorBucketForUser(userName: String, occupiedColorBuckets: List<Int>): Int {
    // If the name hashes to 6 and buckets 6 and 7 are taken, the probe order 6, 7, 0 picks 0.
    val preferred = userName.hashCode().absoluteValue % COLOR_BUCKET_COUNT
    return (0 until COLOR_BUCKET_COUNT)
      .map { (preferred + it) % COLOR_BUCKET_COUNT }
      .firstOrNull { it !in occupiedColorBuckets } ?: preferred
  }
}
