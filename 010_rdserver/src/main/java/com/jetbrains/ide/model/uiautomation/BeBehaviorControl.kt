package com.jetbrains.ide.model.uiautomation

/** A control a client shows with the behaviour of the place it is shown in (a popup, a balloon). */
class BeBehaviorControl(val control: BeControl) : BeControl()
