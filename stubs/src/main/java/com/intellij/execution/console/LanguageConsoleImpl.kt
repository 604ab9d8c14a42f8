// Stand-in for the host IDE platform's language console: a console view with an editor to type into.
package com.intellij.execution.console

import com.intellij.execution.impl.ConsoleViewImpl
import com.intellij.openapi.editor.Editor

open class LanguageConsoleImpl(editor: Editor?, val consoleEditor: Editor) : ConsoleViewImpl(editor)
