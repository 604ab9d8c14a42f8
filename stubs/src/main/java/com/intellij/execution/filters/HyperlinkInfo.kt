// Stand-in for the host IDE platform's console hyperlink target.
package com.intellij.execution.filters

import com.intellij.openapi.project.Project

interface HyperlinkInfo {
  fun navigate(project: Project)

  fun includeInOccurenceNavigation(): Boolean = true
}
