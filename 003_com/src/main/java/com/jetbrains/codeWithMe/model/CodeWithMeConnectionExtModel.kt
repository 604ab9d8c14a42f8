package com.jetbrains.codeWithMe.model

/** The protocol model of a client's connection, which its connector is kept for. */
class CodeWithMeConnectionExtModel
