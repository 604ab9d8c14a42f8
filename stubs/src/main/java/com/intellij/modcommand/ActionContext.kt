// Stand-in for the host IDE platform's ActionContext: where a mod-command was asked for.
package com.intellij.modcommand

class ActionContext
