// Stand-in for the host IDE platform's event that starts a build.
package com.intellij.build.events

import com.intellij.build.BuildDescriptor

interface StartBuildEvent : StartEvent {
  val buildDescriptor: BuildDescriptor
}
