// Stand-in for the host IDE platform's id that merges the commands of one document for undo.
package com.intellij.openapi.editor.actionSystem

class DocCommandGroupId
