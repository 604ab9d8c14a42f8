// Stand-in for the host IDE platform's position in a file (0-based line and column).
package com.intellij.build

import java.io.File

class FilePosition(val file: File, val line: Int, val column: Int)
