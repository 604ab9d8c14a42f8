package com.jetbrains.thinclient.unattendedHost

/** Answers an unattended host's password check for the host at [url]. */
class ThinClientPasswordAuthHandler(val url: String)
