// Stand-in for the host IDE platform's event of a popup or balloon, telling whether it closed with success.
package com.intellij.openapi.ui.popup

class LightweightWindowEvent(val popup: Any, val isOk: Boolean = false)
