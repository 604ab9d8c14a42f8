package com.jetbrains.codeWithMe.q

/** What a client tells of itself when it connects: its name, and the subject of its signed-in user. */
class ol(val clientName: String?, val userSubject: String?)
