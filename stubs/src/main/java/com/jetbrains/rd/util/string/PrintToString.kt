// Stand-in for the rd framework's printToString: the value's text for logs.
package com.jetbrains.rd.util.string

fun Any?.printToString(): String = toString()
