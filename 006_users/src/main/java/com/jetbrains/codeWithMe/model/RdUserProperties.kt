/*
 * Each user's changing state; a new instance starts disconnected until its connected property is
 * set.
 */
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

/** What changes about a user while the session runs: whether they are connected. */
class RdUserProperties {
  val connected: IProperty<Boolean> = Property(false)
}
