package com.jetbrains.rdserver.lux.util

import com.jetbrains.rd.ide.model.LxGraphicsConfiguration
import com.jetbrains.rd.platform.codeWithMe.lux.fromLx
import com.jetbrains.rdserver.lux.awt.graphics.LuxGraphicsConfiguration

/** The host's configuration of the client screen this model describes. */
fun LxGraphicsConfiguration.fromModel(): LuxGraphicsConfiguration = LuxGraphicsConfiguration(fromLx(bounds), scale)
