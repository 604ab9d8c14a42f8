package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.platform.codeWithMe.diagnostics.FileTransmissionService

/** The thin client's side of the file transmission. */
class ThinClientFileTransmission : FileTransmissionService()
