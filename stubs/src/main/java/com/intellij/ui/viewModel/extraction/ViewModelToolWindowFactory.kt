// Stand-in for the host IDE platform's tool window factory whose content is a view model, shown per client.
package com.intellij.ui.viewModel.extraction

import com.intellij.openapi.wm.ToolWindowFactory

interface ViewModelToolWindowFactory : ToolWindowFactory
