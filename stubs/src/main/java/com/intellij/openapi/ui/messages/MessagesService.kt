// Stand-in for the host IDE platform's message dialogs: this host draws no dialogs, it prints them and
// answers with the first option.
package com.intellij.openapi.ui.messages

import com.intellij.openapi.project.Project
import javax.swing.Icon

open class MessagesService {
  fun showMessageDialog(project: Project?, message: String?, title: String?, options: Array<String>, icon: Icon?, doNotAskOption: Any?): Int {
    println("$title: $message ${options.joinToString(prefix = "[", postfix = "]")}")
    // Always answers index 0 here, while the platform's service returns the option the user
    // picked.
    return 0
  }

  companion object {
    private val instance = MessagesService()

    @JvmStatic
    fun getInstance(): MessagesService = instance
  }
}
