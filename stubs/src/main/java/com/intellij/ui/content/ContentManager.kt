// Stand-in for the host IDE platform's manager of a tool window's contents.
package com.intellij.ui.content

interface ContentManager
