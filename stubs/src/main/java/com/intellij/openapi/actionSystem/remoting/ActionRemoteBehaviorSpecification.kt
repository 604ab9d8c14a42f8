// Stand-in for the host IDE platform's action that says where it runs in remote development.
package com.intellij.openapi.actionSystem.remoting

interface ActionRemoteBehaviorSpecification {
  val behavior: ActionRemoteBehavior?
}
