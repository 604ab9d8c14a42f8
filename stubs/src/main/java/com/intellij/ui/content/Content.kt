// Stand-in for the host IDE platform's content of a tool window: a tab, known by its display name.
package com.intellij.ui.content

interface Content {
  val displayName: String?
}
