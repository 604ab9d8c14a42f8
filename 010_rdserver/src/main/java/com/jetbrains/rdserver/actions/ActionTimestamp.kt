/*
 * Supplies no static marker: getStaticMarker always returns null.
 */
package com.jetbrains.rdserver.actions

/** Holder of the marker the host's balloons check when they are made: none is set here. */
object ActionTimestamp {
  fun getStaticMarker(): String? = null
}
