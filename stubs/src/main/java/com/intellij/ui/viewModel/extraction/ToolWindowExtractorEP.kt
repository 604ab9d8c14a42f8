// Stand-in for the host IDE platform's extension that fixes how the tool window with the given id is shown remotely.
package com.intellij.ui.viewModel.extraction

import com.intellij.openapi.extensions.ExtensionPointName

class ToolWindowExtractorEP(val id: String, val mode: ToolWindowExtractorMode) {
  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<ToolWindowExtractorEP> = ExtensionPointName.create("com.intellij.toolWindowExtractor")
  }
}
