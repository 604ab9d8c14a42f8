// Stand-in for the host IDE platform's node of a tree view, holding a value of the project.
package com.intellij.ide.util.treeView

import com.intellij.openapi.project.Project

abstract class AbstractTreeNode<T>(val project: Project, val value: T)
