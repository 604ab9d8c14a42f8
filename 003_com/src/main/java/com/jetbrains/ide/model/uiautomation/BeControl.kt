package com.jetbrains.ide.model.uiautomation

/** A control of a UI the host describes and a client draws. */
open class BeControl
