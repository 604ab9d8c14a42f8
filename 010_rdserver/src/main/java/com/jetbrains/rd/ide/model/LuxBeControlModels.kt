package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BeControl

/** A local component of a Lux panel that the client shows as the control [control]. */
class LxLocalBeControl(val control: BeControl) : LxLocalComponent()
