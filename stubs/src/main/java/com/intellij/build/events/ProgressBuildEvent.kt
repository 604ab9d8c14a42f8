// Stand-in for the host IDE platform's build progress event.
package com.intellij.build.events

interface ProgressBuildEvent : BuildEvent {
  val total: Long
  val progress: Long
  val unit: String
}
