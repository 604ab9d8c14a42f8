package com.intellij.cwm.backend.reporting

import com.jetbrains.codeWithMe.q.ol

/** The name a connected client is reported under: the one it gave when it connected. */
fun clientMoniker(clientInfo: ol): String? = clientInfo.clientName
