// Stand-in for the host IDE platform's message dialogs: this host draws no dialogs, it prints them.
package com.intellij.openapi.ui

object Messages {
  @JvmStatic
  fun showErrorDialog(message: String?, title: String) {
    System.err.println("$title: $message")
  }
}
