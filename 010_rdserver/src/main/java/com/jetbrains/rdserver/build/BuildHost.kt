package com.jetbrains.rdserver.build

/** The host side of the build tool window shared with the clients; its log category reports the build-event mapping. */
class BuildHost
