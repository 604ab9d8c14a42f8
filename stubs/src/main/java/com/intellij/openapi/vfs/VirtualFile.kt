// Stand-in for the host IDE platform's file in the virtual file system: a path.
package com.intellij.openapi.vfs

data class VirtualFile(val path: String) {
  val name: String
    get() = path.substringAfterLast('/')
}
