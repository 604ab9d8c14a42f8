// Stand-in for the host IDE platform's build output text event.
package com.intellij.build.events

interface OutputBuildEvent : BuildEvent {
  val isStdOut: Boolean
}
