// Stand-in for the host IDE platform's ways an action runs in remote development.
package com.intellij.openapi.actionSystem.remoting

enum class ActionRemoteBehavior {
  FrontendOnly,
  BackendOnly,
  FrontendThenBackend,
  Duplicated
}
