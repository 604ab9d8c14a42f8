// Stand-in for the host IDE platform's text editor: its document and caret, and its user data.
package com.intellij.openapi.editor

import com.intellij.openapi.util.UserDataHolder

interface Editor : UserDataHolder {
  val document: Document
  val caretOffset: Int
}
