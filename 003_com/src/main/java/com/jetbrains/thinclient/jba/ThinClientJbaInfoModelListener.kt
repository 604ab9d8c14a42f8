package com.jetbrains.thinclient.jba

/** Hands the host the account the client is signed in with. */
internal class ThinClientJbaInfoModelListener(val jbaInfoService: ThinClientJbaInfoService)
