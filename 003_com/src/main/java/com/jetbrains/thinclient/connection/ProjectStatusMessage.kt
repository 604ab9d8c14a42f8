/*
 * Builds a termination message for a project: a fixed prefix, restored once from an encoded
 * string, followed by the project's name; nothing runs after termination.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.project.Project
import com.jetbrains.thinclient.connection.ClientTermination.TerminationHandler

class ProjectStatusMessage internal constructor(private val project: Project) : TerminationHandler {
    override fun getMessage(): String  {
        return prefix + project.name
    }

    override suspend fun runAfterTermination() {
    }

    companion object {
        private val prefix = decode("")

        // Reverses the XOR encoding applied to the stored message prefix
        private fun decode(encoded: String): String {
            val chars = encoded.toCharArray()
            for (index in chars.indices) {
                val key = when (index % 7) {
                    0 -> 60
                    1 -> 35
                    2 -> 5
                    3 -> 23
                    4 -> 99
                    5 -> 93
                    else -> 97
                }
                // Each character is XORed with 3 combined with a key that repeats every seven
                // positions, so applying the same step again restores the input.
                chars[index] = (chars[index].code xor (3 xor key)).toChar()
            }
            return String(chars).intern()
        }
    }
}
