// Stand-in for the host IDE platform's build event.
package com.intellij.build.events

interface BuildEvent {
  val id: Any
  val parentId: Any?
  val eventTime: Long
  val message: String
}
