// Stand-in for the host IDE platform's plain build description with its tool-window options.
package com.intellij.build

class DefaultBuildDescriptor(
  override val id: Any,
  override val title: String,
  override val workingDir: String,
  override val startTime: Long
) : BuildDescriptor {
  var isActivateToolWindowWhenAdded: Boolean = false
  var isActivateToolWindowWhenFailed: Boolean = true
  var isAutoFocusContent: Boolean = false
}
