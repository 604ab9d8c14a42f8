package com.jetbrains.rd.ide.model

/** Asks the backend to save all documents. */
class RdSaveAllRequest : RdRequest()
