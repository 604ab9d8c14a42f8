package com.jetbrains.codeWithMe.q

/** What a client tells of itself when it connects: its name, and the subject of its signed-in user. */
class ol(private val clientName: String?, private val userSubject: String?) {
  fun o(): String? = clientName

  fun u(): String? = userSubject
}
