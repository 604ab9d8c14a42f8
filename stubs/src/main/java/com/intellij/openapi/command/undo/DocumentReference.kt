// Stand-in for the host IDE platform's reference to a document undo works on, by its file.
package com.intellij.openapi.command.undo

import com.intellij.openapi.vfs.VirtualFile

interface DocumentReference {
  val file: VirtualFile?
}
