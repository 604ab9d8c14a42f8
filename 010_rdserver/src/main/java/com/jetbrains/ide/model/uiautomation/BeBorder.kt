package com.jetbrains.ide.model.uiautomation

/** A border a client draws around a control. */
abstract class BeBorder
