// Stand-in for the host IDE platform's module: a named part of a project with its content root folder.
package com.intellij.openapi.module

data class Module(val name: String, val moduleFilePath: String, val contentRootPath: String)
