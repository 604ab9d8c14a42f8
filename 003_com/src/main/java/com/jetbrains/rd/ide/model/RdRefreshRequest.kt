package com.jetbrains.rd.ide.model

/** Asks the backend to refresh its file system. */
class RdRefreshRequest : RdRequest()
