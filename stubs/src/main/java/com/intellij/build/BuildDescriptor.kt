// Stand-in for the host IDE platform's description of a build run.
package com.intellij.build

interface BuildDescriptor {
  val id: Any
  val title: String
  val workingDir: String
  val startTime: Long
}
