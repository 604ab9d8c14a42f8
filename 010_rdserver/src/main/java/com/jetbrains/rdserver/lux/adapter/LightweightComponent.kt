package com.jetbrains.rdserver.lux.adapter

/** A component drawn inside a Lux window on its behalf (a lightweight popup, say): focusing it leaves the window's input where it is. */
interface LightweightComponent
