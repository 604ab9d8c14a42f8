// Stand-in for the host IDE platform's component that shows a status text while it is empty.
package com.intellij.util.ui

interface ComponentWithEmptyText {
  val emptyText: StatusText
}
