// Stand-in for the host IDE platform's action that is matched with its frontend twin by an id.
package com.intellij.openapi.actionSystem.remoting

interface ActionWithMergeId {
  fun getMergeId(): String
}
