// Stand-in for the host IDE platform's message dialogs: this host draws no dialogs, it prints them.
package com.intellij.openapi.ui

import com.intellij.openapi.project.Project
import java.awt.Component
import javax.swing.Icon
import javax.swing.UIManager

object Messages {
  @JvmStatic
  fun showErrorDialog(message: String?, title: String) {
    // Prints the message to standard error and returns at once, while the IntelliJ Platform opens
    // a modal dialog and waits for the user to close it.
    System.err.println("$title: $message")
  }

  const val YES: Int = 0
  const val OK: Int = 0

  /** Prints the question and answers it with the dialog's default button, Yes. */
  @JvmStatic
  fun showYesNoDialog(project: Project?, message: String, title: String): Int {
    System.err.println("$title: $message [Yes]")
    return YES
  }

  /** Prints the question and answers it with the dialog's default button, OK. */
  @JvmStatic
  fun showOkCancelDialog(project: Project?, message: String, title: String, okText: String, cancelText: String, icon: Icon?): Int {
    System.err.println("$title: $message [$okText] [$cancelText]")
    return OK
  }

  @JvmStatic
  fun showInfoMessage(project: Project?, message: String, title: String) {
    System.err.println("$title: $message")
  }

  @JvmStatic
  fun getErrorIcon(): Icon? = UIManager.getIcon("OptionPane.errorIcon")

  @JvmStatic
  fun getWarningIcon(): Icon? = UIManager.getIcon("OptionPane.warningIcon")

  /** Prints the message and its choices and answers with the default choice. */
  @JvmStatic
  fun showDialog(parent: Component?, message: String, title: String, options: Array<String>, defaultOptionIndex: Int, icon: Icon?): Int {
    System.err.println("$title: $message ${options.joinToString(prefix = "[", postfix = "]")} [${options.getOrNull(defaultOptionIndex)}]")
    return defaultOptionIndex
  }

  @JvmStatic
  fun showMessageDialog(parent: Component?, message: String, title: String, icon: Icon?) {
    System.err.println("$title: $message")
  }
}
