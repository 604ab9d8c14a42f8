// Stand-in for the host IDE platform's extension that extracts a view model of the tool windows it applies to.
package com.intellij.ui.viewModel.extraction

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.extensions.ExtensionPointName

interface ToolWindowViewModelExtractor {
  fun isApplicable(toolWindowId: String, session: ClientProjectSession): Boolean

  fun getMode(): ToolWindowExtractorMode

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<ToolWindowViewModelExtractor> = ExtensionPointName.create("com.intellij.toolWindowViewModelExtractor")
  }
}
