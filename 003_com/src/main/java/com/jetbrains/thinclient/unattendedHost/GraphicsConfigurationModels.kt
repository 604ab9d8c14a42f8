package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.rd.ide.model.LxGraphicsConfiguration
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import java.awt.GraphicsConfiguration

/** The protocol form of this screen configuration: its bounds and scale. */
fun GraphicsConfiguration.toModel(): LxGraphicsConfiguration = LxGraphicsConfiguration(bounds.toLx(), defaultTransform.scaleX)
