// Stand-in for the Lux renderer's listener: told when the renderer has been brought up to date.
package com.jetbrains.thinclient.lux.rendering

interface LuxRendererListener {
  fun rendererUpdated()
}
