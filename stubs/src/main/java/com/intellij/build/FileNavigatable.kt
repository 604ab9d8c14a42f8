// Stand-in for the host IDE platform's navigatable that points at a file position.
package com.intellij.build

import com.intellij.pom.Navigatable

class FileNavigatable(val fileDescriptor: FilePosition?) : Navigatable
