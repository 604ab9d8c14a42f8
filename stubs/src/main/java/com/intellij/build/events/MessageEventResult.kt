// Stand-in for the host IDE platform's result of a build message: its details text.
package com.intellij.build.events

interface MessageEventResult {
  val details: String?
}
