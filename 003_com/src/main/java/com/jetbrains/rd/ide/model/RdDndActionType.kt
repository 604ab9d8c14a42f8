package com.jetbrains.rd.ide.model

/** What a drop in the project view does with what is dragged. */
enum class RdDndActionType { Copy, Move }
