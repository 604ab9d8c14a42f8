/*
 * Points at Git for Windows' usr\bin, under ProgramFiles, or under C:\Program Files when that
 * variable is unset.
 */
package com.jetbrains.thinclient.sshAgentProxy

import java.nio.file.Path

/** Finds the MSYS build of `ssh-agent` and `ssh-add` that Git for Windows installs. */
internal object MsysSshAgentBinariesLocator {
  val msysSshAgentDirectory: Path
    get() = Path.of(System.getenv("ProgramFiles") ?: "C:\\Program Files", "Git", "usr", "bin")
}
