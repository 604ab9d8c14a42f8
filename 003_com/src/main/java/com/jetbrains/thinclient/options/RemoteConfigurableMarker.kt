package com.jetbrains.thinclient.options

/** A settings page whose content the host provides. */
interface RemoteConfigurableMarker
