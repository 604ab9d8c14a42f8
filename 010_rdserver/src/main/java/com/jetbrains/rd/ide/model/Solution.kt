package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Property

/** The root protocol model of a project shared with a client; feature models attach to it as extensions. */
class Solution {
  /** Set once the host has set the session up, so the client may start sending requests. */
  val isReady: Property<Boolean> = Property(false)
}
