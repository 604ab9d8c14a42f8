package com.jetbrains.thinclient.link

/** What the link connection loop is asked to do. */
interface ConnectionEvent
