package com.jetbrains.rd.ide.model

import java.util.UUID

/** Names a file sent between frontend and backend: its name and the id both sides know the transfer by. */
data class FileTransmissionRequest(val name: String, val uuid: UUID)
