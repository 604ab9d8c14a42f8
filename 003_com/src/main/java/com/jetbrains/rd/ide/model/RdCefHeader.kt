/*
 * One name and value pair of a browser request or response header.
 */
package com.jetbrains.rd.ide.model

data class RdCefHeader(val name: String, val value: String)
