// Stand-in for the host IDE platform's listener of a tool window's contents being added, removed and selected.
package com.intellij.ui.content

interface ContentManagerListener
