package com.jetbrains.codeWithMe.model

import java.util.UUID

/** The host's zipped logs as sent to a client: the file's name and the id of its transfer. */
data class LogFileData(val name: String, val uuid: UUID)
