package com.jetbrains.rd.ide.model

/** The root protocol model of a project shared with a client; feature models attach to it as extensions. */
class Solution
