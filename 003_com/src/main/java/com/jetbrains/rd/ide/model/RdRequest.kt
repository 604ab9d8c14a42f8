package com.jetbrains.rd.ide.model

/** A request the frontend sends to the backend; each kind of request is a subclass. */
abstract class RdRequest
