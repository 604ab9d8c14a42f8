// Stand-in for the host IDE platform's ways a tool window is shown to a remote client.
package com.intellij.ui.viewModel.extraction

enum class ToolWindowExtractorMode {
  MIRROR,
  PER_CLIENT,
  PROJECTOR_STEALING,
  PROJECTOR_INSTANCING,
  FALLBACK,
  UNSUPPORTED,
  DISABLE;

  fun isUnsupported(): Boolean = this == UNSUPPORTED
}
