// Stand-in for the host IDE platform's event that finishes a build step.
package com.intellij.build.events

interface FinishEvent : BuildEvent {
  val result: EventResult
}
